package app.completed;

import androidx.databinding.ViewDataBinding;

import e.r.t0;

import f.d.b.c.e.a.vr;

import app.ui.base.BaseActivity;

public abstract class CompletedActivityBase<BD extends ViewDataBinding> extends BaseActivity<BD> implements g.a.b.b {
    public volatile g.a.a.c.c.a_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CompletedActivityBase() {
        // Injection happens in this listener's callback, not in the constructor.
        r(new CompletedContextListener(this));
    }

    @Override // g.a.b.b
    public final Object e() {
        // A volatile field with double-checked locking builds the component once.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new g.a.a.c.c.a_2(this);
                }
            }
        }
        return this.component.e();
    }

    @Override
    public t0.b t() {
        return vr.B(this, super.t());
    }
}
