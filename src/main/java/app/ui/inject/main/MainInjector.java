package app.ui.inject.main;

import com.solrivex.develop.timer.ui.main.MainActivity;

/**
 * MainContextListener casts the object from generatedComponent() to this type.
 */
public interface MainInjector {
    void inject(MainActivity mainActivity);
}
