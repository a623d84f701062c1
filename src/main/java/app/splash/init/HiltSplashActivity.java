package app.splash.init;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseActivity;

import e.r.t0;

import f.d.b.c.e.a.vr;

public abstract class HiltSplashActivity<BD extends ViewDataBinding> extends BaseActivity<BD> implements g.a.b.b {

    public volatile g.a.a.c.c.a_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    {
        // Registered in the initializer, so it is in place before any context callback fires.
        r(new SplashContextListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked lazy creation. The volatile field makes the finished manager visible to
        // other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g.a.a.c.c.a_2(this);
                }
            }
        }

        return componentManager.e();
    }

    @Override
    public t0.b t() {
        return vr.B(this, super.t());
    }


}
