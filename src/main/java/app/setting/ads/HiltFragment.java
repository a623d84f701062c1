package app.setting.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import e.r.t0;

import f.d.b.c.e.a.vr;

import g.a.b.b;

/**
 * Base for the settings fragment. The component is created lazily, and injection runs at most once
 * per instance.
 */
public abstract class HiltFragment<BD extends ViewDataBinding> extends BaseFragment<BD> implements b {

    public ContextWrapper contextWrapper;

    public volatile g.a.a.c.c.f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    // 컨텍스트 래퍼를 만들고, 주입은 한 번만 수행
    public final void injectIfNeeded() {
        // The wrapper is built only on the first attach. Later attaches reuse it, so this block
        // cannot run twice.
        if (contextWrapper == null) {
            Context parentContext = super.l();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(parentContext, this);

            if (!injected) {
                // The flag is set before injecting, so a nested call skips injection. The cast
                // fails unless the concrete class is SettingFragment.
                injected = true;
                ((FragmentInjector) e()).injectFragment((SettingFragment) this);
            }
        }
    }

    @Override
    public void P(Activity activity) {
        S = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity fails this check, because the wrapper still holds
        // the first one.
        vr.q(contextWrapper == null || g.a.a.c.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater a0(Bundle savedInstanceState) {
        LayoutInflater inflater = v();
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. The field is volatile so other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new g.a.a.c.c.f_2(this);
                }
            }
        }

        return componentManager.e();
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        injectIfNeeded();
    }

    @Override
    public Context l() {
        // Null until the fragment is first attached.
        return contextWrapper;
    }

    @Override
    public t0.b m() {
        return vr.H(this, super.m());
    }
}
