package app.dialog.timepicker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

/**
 * Dialog fragment built from a data-binding layout whose id comes from getLayoutId().
 */
public abstract class BindingDialogFragment<BD extends ViewDataBinding> extends BaseDialogFragment {

    public BD binding;

    public abstract void initViews();

    /**
     * Defaults to false, so the dialog window keeps the keyboard always hidden.
     */
    public BindingDialogFragment() {
        super(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before initViews runs, so subclasses can use getBinding() inside
        // initViews.
        binding = (BD) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        initViews();
        return getBinding().getRoot();
    }

    public BindingDialogFragment(boolean adjustForKeyboard) {
        super(adjustForKeyboard);
    }

    public final BD getBinding() {
        return binding;
    }

    /**
     * Shows the soft keyboard
     */
    public final void showKeyboard(View input) {
        // Focus is requested first so findFocus below can return the input or its focused child.
        if (input != null) {
            input.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) (getContext() == null ? null : getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        View targetView = (input == null ? null : input.findFocus());
        if (targetView == null) {
            // Without a focused input, falls back to getActivity().getCurrentFocus().
            targetView = (getActivity() == null ? null : getActivity().getCurrentFocus());
        }
        if (targetView == null || imm == null) {
            //can't show the keyboard either because there is no focused control, or there is no input manager available
            return;
        }
        imm.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the soft keyboard
     */
    public final void hideKeyboard(View control) {
        if (control != null) {
            control.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) (getContext() == null ? null : getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        View targetView = (control == null ? null : control.findFocus());
        if (targetView == null) {
            targetView = (getActivity() == null ? null : getActivity().getCurrentFocus());
        }
        if (targetView == null || imm == null) {
            //can't hide the keyboard either because there is no focused control, or there is no input manager available
            return;
        }
        // Any focused view in the window supplies the needed token, not only the given control.
        imm.hideSoftInputFromWindow(targetView.getWindowToken(), 0);
    }
}
