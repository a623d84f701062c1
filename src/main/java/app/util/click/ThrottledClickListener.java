/*
 * Concrete DebounceClickListener that holds the function its parent casts to and calls whenever a
 * click passes the interval check.
 */
package app.util.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener extends DebounceClickListener {

    public final Function1<View, Unit> action;

    public ThrottledClickListener(Function1<? super View, Unit> action, long minIntervalMillis) {
        super(minIntervalMillis);
        this.action = (Function1<View, Unit>) action;
    }
}
