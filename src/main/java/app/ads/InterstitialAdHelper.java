package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import f.d.b.c.a.e_2;
import f.d.b.c.a.l_2;
import f.d.b.c.a.p;
import f.d.b.c.e.a.c20;
import f.d.b.c.e.a.h20;
import f.d.b.c.e.a.hq;
import f.d.b.c.e.a.iq;
import f.d.b.c.e.a.mr;
import f.d.b.c.e.a.sn;
import f.d.b.c.e.a.ur;
import f.d.b.c.e.a.vr;
import f.d.b.c.e.a.wq;

/**
 * Keeps at most one loaded interstitial in a static field shared by all callers.
 */
public final class InterstitialAdHelper {
    public static f.d.b.c.a.z.a_2 interstitialAd;

    public static final void loadAd(Activity activity) {
        // When IS_REMOVE_ADS is stored as true, neither initialization nor loading happens.
        if (!activity.getSharedPreferences("TIMER", 0).getBoolean("IS_REMOVE_ADS", false)) {
            // Mobile Ads SDK initialization
            iq settingManager = iq.a();
            synchronized (settingManager.b) {
                // The flag is set inside the lock, so this block runs at most once even with
                // concurrent calls. A RemoteException therefore leaves it set, and the block is
                // not retried.
                if (!settingManager.d && !settingManager.e_4) {
                    settingManager.d = true;
                    try {
                        if (c20.b == null) {
                            c20.b = new c20();
                        }
                        c20.b.a(activity, null);
                        settingManager.c(activity);
                        settingManager.c.H2(new h20());
                        settingManager.c.b();
                        settingManager.c.D2(null, new f.d.b.c.c.b<>(null));
                        // The configuration is sent only when at least one of the two values
                        // differs from -1.
                        if (settingManager.f_4.a != -1 || settingManager.f_4.b != -1) {
                            p requestConfiguration = settingManager.f_4;
                            try {
                                settingManager.c.M0(new wq(requestConfiguration));
                            } catch (RemoteException e) {
                                vr.k4("Unable to set request configuration parcel.", e);
                            }
                        }
                        ur.a(activity);
                        mr<Boolean> initializationFlag = ur.c3;
                        if (!sn.d.c.a(initializationFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                            vr.a4("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            settingManager.g = new hq(settingManager);
                        }
                    } catch (RemoteException e) {
                        vr.E4("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
            e_2.a_2 adRequestBuilder = new e_2.a_2();
            // A failed load clears the field, and a successful one replaces it. A later result
            // overwrites an earlier one.
            f.d.b.c.a.z.a_2.a(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new e_2(adRequestBuilder), new f.d.b.c.a.z.b() {
                @Override
                public void a(l_2 adError) {
                    InterstitialAdHelper.interstitialAd = null;
                }

                @Override
                public void b(Object loaded) {
                    f.d.b.c.a.z.a_2 ad = (f.d.b.c.a.z.a_2) loaded;
                    InterstitialAdHelper.interstitialAd = ad;
                }
            });
        }
    }

    public interface AdDismissListener {
        void onDismissed();
    }
}
