package app.ads;

import android.app.Activity;

import f.d.b.c.a.k_2;

/**
 * Clears the ad, notifies the listener, and then starts the next load.
 */
public final class AdDismissCallback extends k_2 {
    public final InterstitialAdHelper.AdDismissListener listener;
    public final Activity activity;

    public AdDismissCallback(InterstitialAdHelper.AdDismissListener listener, Activity activity) {
        super();
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void a() {
        InterstitialAdHelper.interstitialAd = null;
        // The listener runs before the reload begins, so it never sees a newly loaded ad.
        listener.onDismissed();
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void b(f.d.b.c.a.a_2 error) {
        InterstitialAdHelper.interstitialAd = null;
        listener.onDismissed();
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void c() {
    }
}
