/*
 * Full-screen callback that clears InterstitialAdHelper's shared ad and requests a new one for the
 * stored activity when an interstitial ad is closed or fails to show. Unlike AdDismissCallback, it
 * notifies no listener.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdReloadCallback extends FullScreenContentCallback {
    public final Activity activity;

    public AdReloadCallback(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void onAdImpression() {
    }
}
