/*
 * Adapts a View.OnClickListener to a one-argument Kotlin function. Invoking it calls the stored
 * listener with the stored view, not with the argument, which is only checked for null.
 */
package app.util.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickDelegateLambda extends Lambda implements Function1 {

    public final View.OnClickListener listener;

    public final View view;

    public ClickDelegateLambda(View.OnClickListener listener, View view) {
        super(1);
        this.listener = listener;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((View) o, "it");
        listener.onClick(view);
        return Unit.INSTANCE;
    }
}
