// Stand-in for Google Mobile Ads' VideoOptions (library not served): video settings for native ads, all at their defaults.
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
