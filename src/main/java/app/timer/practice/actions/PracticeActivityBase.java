/*
 * Base activity that has Hilt inject PracticeActivity. The constructor registers a
 * PracticeContextListener, which injects once the context is available. generatedComponent lazily
 * builds one ActivityComponentManager per instance, and the default view model factory is wrapped
 * for Hilt.
 */
package app.timer.practice.actions;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.base.BaseActivity;

public abstract class PracticeActivityBase<BD extends ViewDataBinding> extends BaseActivity<BD> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public PracticeActivityBase() {
        // Registering here puts the listener in place before the context becomes available during
        // creation.
        addOnContextAvailableListener(new PracticeContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Double-checked under componentLock; the volatile field makes the built
                    // manager visible to other threads.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
