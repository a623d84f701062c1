/*
 * Performs the one-time injection of a PracticeActivity when its context becomes available, by
 * casting the activity's component to PracticeInjector.
 */
package app.timer.practice.actions;

import android.content.Context;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class PracticeContextListener implements OnContextAvailableListener {
    public final PracticeActivityBase owner;

    public PracticeContextListener(PracticeActivityBase practiceActivityBase) {
        this.owner = practiceActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        PracticeActivityBase practiceActivityBase = this.owner;
        // The injected flag makes repeated context callbacks a no-op, so fields are set only once
        // per activity instance.
        if (practiceActivityBase.injected) {
            return;
        }
        practiceActivityBase.injected = true;
        ((PracticeInjector) practiceActivityBase.generatedComponent()).injectPracticeActivity((PracticeActivity) practiceActivityBase);
    }
}
