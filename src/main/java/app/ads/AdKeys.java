package app.ads;

import f.d.b.c.e.a.vr;

import java.util.List;

public final class AdKeys {
    public static final AdKeys INSTANCE = null;
    /**
     * A list holding the single key for the remove-ads option.
     */
    public static final List<String> removeAdsKeys = vr.U("key_remove_ads");
}
