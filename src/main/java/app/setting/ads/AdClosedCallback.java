/*
 * Video lifecycle callback whose end-of-video hook does nothing.
 */
package app.setting.ads;

import com.google.android.gms.ads.VideoController;

public final class AdClosedCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
    }

}
