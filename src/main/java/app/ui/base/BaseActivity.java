package app.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import e.b.k.g_2;

import j.q.c.j_2;

/**
 * Base for activities whose layout is bound through a data binding of type BD.
 */
public abstract class BaseActivity<BD extends ViewDataBinding> extends g_2 {
    public BD bindingHolder;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initData() {
    }

    /**
     * Wraps the base context before it is attached.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        h.a.a.a.g_2 wrappedContext = null;
        // A null base context is passed to super unchanged rather than wrapped.
        if (newBase != null) {
            wrappedContext = new h.a.a.a.g_2(newBase, null);
        }
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Init Data Binding for all activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = e.l.g_2.d(this, getLayoutId());
        // The binding is assigned before getBinding() is called, so initViews() and initData() can
        // use it.
        bindingHolder = (BD) binding;
        getBinding().u(this);
        initViews();
        initData();
    }

    public final BD getBinding() {
        BD binding = bindingHolder;
        // Never returns null; the throw is reached only if the preceding call returns.
        if (binding == null) {
            // Binding accessed before onCreate
            j_2.l("binding");
            throw null;
        }
        return binding;
    }
}
