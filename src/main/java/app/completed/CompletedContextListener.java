/*
 * Performs the one-time injection of a CompletedActivity when its context becomes available, by
 * casting the activity's component to CompletedInjector.
 */
package app.completed;

import android.content.Context;

import com.solrivex.develop.timer.ui.completed.CompletedActivity;

public class CompletedContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final CompletedActivityBase owner;

    public CompletedContextListener(CompletedActivityBase completedActivityBase) {
        this.owner = completedActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        CompletedActivityBase completedActivityBase = this.owner;
        // The shared injected flag makes repeated context callbacks a no-op, so fields are
        // injected only once per instance.
        if (completedActivityBase.injected) {
            return;
        }
        completedActivityBase.injected = true;
        ((CompletedInjector) completedActivityBase.generatedComponent()).injectCompletedActivity((CompletedActivity) completedActivityBase);
    }
}
