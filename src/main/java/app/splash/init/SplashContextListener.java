package app.splash.init;

import android.content.Context;

import com.solrivex.develop.timer.ui.splash.SplashActivity;

import e.a.f.b;

public class SplashContextListener implements b {

    public final HiltSplashActivity splashActivity;

    public SplashContextListener(HiltSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void a(Context context) {

        // Inject 수행
        if (!splashActivity.injected) {
            // The flag is set first, so repeated context callbacks inject only once.
            splashActivity.injected = true;
            ((SplashInjector) splashActivity.e()).injectSplash((SplashActivity) splashActivity);
        }
    }
}
