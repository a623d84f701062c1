package app.setting.ads;

import f.d.b.c.a.r;

public final class AdClosedCallback extends r.a_2 {
    /**
     * Closing the ad does nothing.
     */
    @Override
    public void a() {
    }

}
