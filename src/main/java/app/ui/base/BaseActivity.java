/*
 * Base for activities that use data binding. onCreate inflates the subclass's layout into a
 * binding kept in bindingHolder, makes the activity the binding's lifecycle owner, and then calls
 * initViews and initData in that order. attachBaseContext wraps the incoming context with ViewPump
 * before the activity uses it.
 */
package app.ui.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<BD extends ViewDataBinding> extends AppCompatActivity {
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
        ContextWrapper wrappedContext = null;
        if (newBase != null) {
            wrappedContext = ViewPumpContextWrapper.wrap(newBase);
        }
        // A null base is passed on unchanged as null.
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Init Data Binding for all activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingHolder = DataBindingUtil.setContentView(this, getLayoutId());
        // With the activity as lifecycle owner, LiveData bound in the layout updates while the
        // activity is active.
        getBinding().setLifecycleOwner(this);
        initViews();
        initData();
    }

    public final BD getBinding() {
        BD binding = bindingHolder;
        if (binding == null) {
            // Binding accessed before onCreate
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
