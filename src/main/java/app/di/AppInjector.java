/*
 * Declares the one injection hook for the application object, called from
 * ComponentApplication.onCreate.
 */
package app.di;

import com.solrivex.develop.timer.BaseApplication;

public interface AppInjector {
    void inject(BaseApplication app);
}
