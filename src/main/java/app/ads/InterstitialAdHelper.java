/*
 * Keeps at most one loaded interstitial ad in a static field that the dismiss and reload callbacks
 * share. loadAd does nothing when the IS_REMOVE_ADS flag in the TIMER preferences is true.
 * Otherwise it initializes the Mobile Ads SDK and starts an asynchronous load that stores the ad
 * on success or null on failure.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdHelper {
    /**
     * Null until a load succeeds, and set back to null after each failed load, dismissal or failed
     * show.
     */
    public static InterstitialAd interstitialAd;

    public static final void loadAd(Activity activity) {
        if (!activity.getSharedPreferences("TIMER", Context.MODE_PRIVATE).getBoolean("IS_REMOVE_ADS", false)) {
            // Mobile Ads SDK initialization
            MobileAds.initialize(activity);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequestBuilder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    InterstitialAdHelper.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd loaded) {
                    InterstitialAdHelper.interstitialAd = loaded;
                }
            });
        }
    }

    public interface AdDismissListener {
        void onDismissed();
    }
}
