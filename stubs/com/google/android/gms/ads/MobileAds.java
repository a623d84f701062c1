// Stand-in for Google Mobile Ads' MobileAds (library not served): there is no ad service to start, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The domain of the errors this stand-in reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
    }
}
