package app.ui.base;

import androidx.activity.ComponentActivity;

import e.o.d.m_2;

import j.q.c.k_2;

/**
 * Supplies the host activity's view model factory.
 */
public final class ActivityViewModelFactoryProvider extends k_2 implements j.q.b.a_2 {
    public final m_2 fragment;

    public ActivityViewModelFactoryProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        // The activity is looked up at call time, so the fragment must be attached by then.
        ComponentActivity activity = fragment.u0();
        return activity.t();
    }
}
