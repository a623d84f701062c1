// Stand-in for Google Mobile Ads' AdManagerAdView (library not served): a banner slot that stays empty; each load reports a failure.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AdManagerAdView extends FrameLayout {
    private AdListener adListener;

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad comes back: the AdListener, if any, gets onAdFailedToLoad on the main thread. */
    public void loadAd(AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No ad: ads are not served in this build.", MobileAds.ERROR_DOMAIN);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error));
    }
}
