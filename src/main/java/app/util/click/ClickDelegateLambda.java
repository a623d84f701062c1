package app.util.click;

import android.view.View;

import j.q.b.l_2;
import j.q.c.j_2;
import j.q.c.k_2;

public final class ClickDelegateLambda extends k_2 implements l_2 {

    public final View.OnClickListener listener;

    public final View view;

    public ClickDelegateLambda(View.OnClickListener listener, View view) {
        super(1);
        this.listener = listener;
        this.view = view;
    }

    @Override
    public Object m(Object o) {
        j_2.e((View) o, "it");
        // The listener receives the stored view, not the argument. The argument only has to be
        // non-null.
        listener.onClick(view);
        return j.k_2.a;
    }
}
