package app.setting.ads;

import f.d.b.c.a.l_2;
import f.d.b.c.a.c;

import j.q.c.j_2;

public final class AdLoadFailedListener extends c {
    @Override
    public void c(l_2 loadAdError) {
        // A null error fails this check. Any other load failure is ignored.
        j_2.e(loadAdError, "loadAdError");

    }
}
