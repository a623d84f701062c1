// Stand-in for Google Mobile Ads' AdListener (library not served): told when a banner or native load fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
