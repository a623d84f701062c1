/*
 * Performs the one-time injection of a HiltSplashActivity when its context becomes available. It
 * casts the generated component to SplashInjector and the activity to SplashActivity.
 */
package app.splash.init;

import android.content.Context;

import com.solrivex.develop.timer.ui.splash.SplashActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class SplashContextListener implements OnContextAvailableListener {

    public final HiltSplashActivity splashActivity;

    public SplashContextListener(HiltSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void onContextAvailable(Context context) {

        // Inject 수행
        if (!splashActivity.injected) {
            // The flag is set before injecting, so a repeated context callback does not inject
            // twice.
            splashActivity.injected = true;
            ((SplashInjector) splashActivity.generatedComponent()).injectSplash((SplashActivity) splashActivity);
        }
    }
}
