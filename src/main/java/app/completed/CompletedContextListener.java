package app.completed;

import android.content.Context;

import com.solrivex.develop.timer.ui.completed.CompletedActivity;

public class CompletedContextListener implements e.a.f.b {
    public final CompletedActivityBase owner;

    public CompletedContextListener(CompletedActivityBase completedActivityBase) {
        this.owner = completedActivityBase;
    }

    @Override // e.a.f.b
    public void a(Context context) {
        CompletedActivityBase completedActivityBase = this.owner;
        // Injects on the first callback only. The flag is set before injecting, so later callbacks
        // return here.
        if (completedActivityBase.injected) {
            return;
        }
        completedActivityBase.injected = true;
        ((CompletedInjector) completedActivityBase.e()).inject((CompletedActivity) completedActivityBase);
    }
}
