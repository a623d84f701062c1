package app.history.coroutine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.solrivex.develop.timer.ui.history.HistoryFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import e.r.t0;

import f.d.b.c.e.a.vr;

import app.ui.base.BaseFragment;

public abstract class HistoryFragmentBase<BD extends ViewDataBinding> extends BaseFragment<BD> implements g.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile g.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void injectIfNeeded() {
        // Acts only while no wrapper exists, so attaching twice cannot inject twice. The wrapper
        // is set before injection runs.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.l(), this);
            if (!this.injected) {
                // Only a HistoryFragment may extend this class; any other subclass fails this cast
                // with ClassCastException.
                this.injected = true;
                ((HistoryInjector) e()).inject((HistoryFragment) this);
            }
        }
    }

    @Override
    public void P(Activity activity) {
        S = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // False only when a wrapper already exists for a different activity, which is the case the
        // message names.
        vr.q(contextWrapper == null || g.a.a.c.c.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public LayoutInflater a0(Bundle bundle) {
        LayoutInflater inflater = v();
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override // g.a.b.b
    public final Object e() {
        // A volatile field with double-checked locking builds the manager once across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new g.a.a.c.c.f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        injectIfNeeded();
    }

    @Override
    public Context l() {
        return this.contextWrapper;
    }

    @Override
    public t0.b m() {
        return vr.H(this, super.m());
    }
}
