package app.ui.base;

import androidx.activity.ComponentActivity;

import e.o.d.m_2;
import e.r.u0;

import j.q.c.k_2;

/**
 * Supplies the host activity's view model store.
 */
public final class ActivityViewModelStoreProvider extends k_2 implements j.q.b.a_2 {
    public final m_2 fragment;

    public ActivityViewModelStoreProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object c() {
        // The activity is looked up each time c() runs, not when the provider is built.
        ComponentActivity activity = fragment.u0();
        u0 store = activity.n();
        return store;
    }
}
