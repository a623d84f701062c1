/*
 * Runs the one-time injection of a HiltPickTimeActivity when its context becomes available,
 * casting the activity's generated component to PickTimeInjector.
 */
package app.ui.picktime;

import android.content.Context;

import com.solrivex.develop.timer.ui.time.PickTimeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

// Context 를 받아왔을때, 처리하는 용도
public class PickTimeContextListener implements OnContextAvailableListener {
    public final HiltPickTimeActivity pickTimeActivity;

    public PickTimeContextListener(HiltPickTimeActivity pickTimeActivity) {
        this.pickTimeActivity = pickTimeActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject 수행
        if (!pickTimeActivity.injected) {
            // The flag is set before injecting, so a second context callback does nothing.
            pickTimeActivity.injected = true;
            PickTimeInjector injector = (PickTimeInjector) pickTimeActivity.generatedComponent();
            injector.injectPickTime((PickTimeActivity) pickTimeActivity);
        }
    }
}
