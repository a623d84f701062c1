// Stand-in for Google Mobile Ads' LoadAdError (library not served): the error of a load that brought no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
