package app.util.click;

import android.view.View;

import j.k_2;
import j.q.b.l_2;

public final class ThrottledClickListener extends DebounceClickListener {

    public final l_2<View, k_2> action;

    /**
     * The action runs once for each accepted click.
     */
    public ThrottledClickListener(l_2<? super View, k_2> action, long minIntervalMillis) {
        super(minIntervalMillis);
        this.action = (l_2<View, k_2>) action;
    }
}
