/*
 * Holds a fixed one-element list of keys for removing ads.
 */
package app.ads;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AdKeys {
    public static final AdKeys INSTANCE = null;
    public static final List<String> removeAdsKeys = CollectionsKt.listOf("key_remove_ads");
}
