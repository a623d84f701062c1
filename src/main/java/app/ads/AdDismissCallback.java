/*
 * Full-screen callback for an interstitial ad. When the ad is closed or fails to show, it clears
 * the shared ad in InterstitialAdHelper, tells the caller's AdDismissListener, and starts loading
 * the next ad with the stored activity. Impressions are ignored.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {
    public final InterstitialAdHelper.AdDismissListener listener;
    public final Activity activity;

    public AdDismissCallback(InterstitialAdHelper.AdDismissListener listener, Activity activity) {
        super();
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdHelper.interstitialAd = null;
        // The listener runs after the clear and before the reload starts, so it sees
        // interstitialAd as null.
        listener.onDismissed();
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        InterstitialAdHelper.interstitialAd = null;
        listener.onDismissed();
        InterstitialAdHelper.loadAd(activity);
    }

    @Override
    public void onAdImpression() {
    }
}
