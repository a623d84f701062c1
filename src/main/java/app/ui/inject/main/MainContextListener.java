/*
 * Performs the one-time injection of a MainActivity when its context becomes available, by casting
 * the activity's component to MainInjector.
 */
package app.ui.inject.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solrivex.develop.timer.ui.main.MainActivity;

public class MainContextListener implements OnContextAvailableListener {
    public final MainActivityBase owner;

    public MainContextListener(MainActivityBase mainActivityBase) {
        this.owner = mainActivityBase;
    }

    @Override // OnContextAvailableListener
    public void onContextAvailable(Context context) {
        MainActivityBase mainActivityBase = this.owner;
        // The injected flag turns repeated context callbacks into no-ops, so injection happens
        // once per instance.
        if (mainActivityBase.injected) {
            return;
        }
        mainActivityBase.injected = true;
        ((MainInjector) mainActivityBase.generatedComponent()).inject((MainActivity) mainActivityBase);
    }
}
