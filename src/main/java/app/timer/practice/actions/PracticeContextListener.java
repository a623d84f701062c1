package app.timer.practice.actions;

import android.content.Context;

import com.solrivex.develop.timer.ui.practice.PracticeActivity;

import e.a.f.b;

public class PracticeContextListener implements b {
    public final PracticeActivityBase owner;

    public PracticeContextListener(PracticeActivityBase practiceActivityBase) {
        this.owner = practiceActivityBase;
    }

    @Override // e.a.f.b
    public void a(Context context) {
        PracticeActivityBase practiceActivityBase = this.owner;
        // Injects on the first callback only. The flag is set before injecting, so later callbacks
        // return here.
        if (practiceActivityBase.injected) {
            return;
        }
        practiceActivityBase.injected = true;
        ((PracticeInjector) practiceActivityBase.e()).inject((PracticeActivity) practiceActivityBase);
    }
}
