package app.ads;

import android.app.Activity;

import f.d.b.c.a.k_2;

/**
 * Either callback clears the current ad and starts a fresh load for the same activity.
 */
public final class AdReloadCallback extends k_2 {
    public final Activity activity;

    public AdReloadCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void b(f.d.b.c.a.a_2 error) {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void c() {
    }
}
