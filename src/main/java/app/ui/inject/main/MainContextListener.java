package app.ui.inject.main;

import android.content.Context;

import com.solrivex.develop.timer.ui.main.MainActivity;

public class MainContextListener implements e.a.f.b {
    public final MainActivityBase owner;

    public MainContextListener(MainActivityBase mainActivityBase) {
        this.owner = mainActivityBase;
    }

    @Override // e.a.f.b
    public void a(Context context) {
        MainActivityBase mainActivityBase = this.owner;
        // Injects on the first callback only. The flag is set before injecting, so repeats return
        // here.
        if (mainActivityBase.injected) {
            return;
        }
        mainActivityBase.injected = true;
        ((MainInjector) mainActivityBase.e()).inject((MainActivity) mainActivityBase);
    }
}
