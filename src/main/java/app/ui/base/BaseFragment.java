/*
 * Base for fragments that use data binding. onCreateView inflates the subclass layout into
 * bindingHolder, onActivityCreated registers a back handler that navigates up and then runs
 * initViews, and onResume switches the host window between fullscreen and normal display according
 * to isFullscreen. The constructor sets up a lazy MainViewModel that uses the host activity's
 * ViewModel store and factory. getBinding throws if it is called before onCreateView.
 */
package app.ui.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.solrivex.develop.timer.ui.main.MainViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Base Fragment.
 */
public abstract class BaseFragment<BD extends ViewDataBinding> extends Fragment {
    public BD bindingHolder;

    public BaseFragment() {
        // MainViewModel scoped to the host activity
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
    }

    public final BD getBinding() {
        BD binding = bindingHolder;
        if (binding == null) {
            // Binding accessed before the view was created
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public boolean isFullscreen() {
        return false;
    }

    public abstract void initViews();

    public abstract int getLayoutId();

    /**
     * Init Data Binding for all Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        bindingHolder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The fragment is the lifecycle owner here, so binding observers follow the fragment's
        // lifecycle rather than its view's.
        getBinding().setLifecycleOwner(this);
        return getBinding().getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered with this fragment as owner, so the callback handles back only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        NavigateUpCallback callback = new NavigateUpCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
        // initViews runs after onCreateView and after the back callback is registered, so
        // subclasses can use getBinding there.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so returning to a fragment reapplies its own window mode even
        // after another fragment has changed it.
        if (isFullscreen()) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    // Hides the navigation and status bars; the call replaces the visibility flags
                    // rather than adding to them.
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                    // Clears the layout-fullscreen bit and sets the light-status-bar bit while
                    // keeping the other bits, because & binds before |.
                    window.getDecorView().setSystemUiVisibility(
                            window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.getDecorView().setSystemUiVisibility(
                            window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Checks whether all requested permissions are granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        // Checks the activity's current permission state, not grantResults, and stops at the first
        // permission reported as denied. With no activity, the result is null and that permission
        // counts as granted.
        for (String permission : permissions) {
            Activity activity = getActivity();
            Integer result;
            if (activity == null) {
                result = null;
            } else {
                result = activity.checkSelfPermission(permission);
            }
            if (result != null && result.intValue() == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            int grantedCount = permissions.length;
        }
    }
}
