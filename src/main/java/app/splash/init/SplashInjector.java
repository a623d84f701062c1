package app.splash.init;

import com.solrivex.develop.timer.ui.splash.SplashActivity;

/**
 * The object returned by generatedComponent() must implement this, or the listener's cast fails.
 */
public interface SplashInjector {

    void injectSplash(SplashActivity splashActivity);

}
