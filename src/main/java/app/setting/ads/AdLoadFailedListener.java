/*
 * Ad listener that only checks that the load error is non-null and otherwise ignores it, so a
 * failed load has no further effect.
 */
package app.setting.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadFailedListener extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

    }
}
