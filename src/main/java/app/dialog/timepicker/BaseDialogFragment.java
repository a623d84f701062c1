/*
 * Builds dialog fragments on a shared base. onCreateDialog makes an untitled, transparent window
 * whose soft-input mode follows adjustForKeyboard and which can be stretched through isFullWidth
 * and isFullHeight. Subclasses fill the content in onContentViewCreated, after which onViewCreated
 * plays a bounce scale-in on getAnimationTarget. Back presses go to onBackPressedDismiss only
 * while backDismissEnabled is set. dismissRunnable and onResume share pendingDismiss, so a dismiss
 * rejected with IllegalStateException is run again on the next resume.
 */
package app.dialog.timepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialogFragment extends DialogFragment {

    public Handler handler;
    /**
     * Set in onAttach and used by onCreateDialog to build the Dialog, so it is filled before the
     * dialog exists.
     */
    public Context context;
    /**
     * Only feeds setCanceledOnTouchOutside; back presses are governed separately by
     * backDismissEnabled.
     */
    public boolean cancelable = true;
    public boolean backDismissEnabled = true;
    /**
     * Set by dismissRunnable when dismiss throws; cleared before the retry in onResume so the
     * retry runs once.
     */
    public boolean pendingDismiss = false;
    public boolean adjustForKeyboard = true;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries a dismiss that failed earlier, once the fragment is resumed again.
        if (pendingDismiss) {
            pendingDismiss = false;
            dismiss();
        }
    }

    /**
     * Returns false here; a subclass overrides it to stretch both dimensions, because the width
     * and height checks default to it.
     */
    public boolean isFullScreen() {
        return false;
    }
    public boolean isFullWidth() {
        return isFullScreen();
    }
    public boolean isFullHeight() {
        return isFullScreen();
    }
    public abstract void onContentViewCreated(View view);
    public abstract ViewGroup getAnimationTarget();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onContentViewCreated(view);
        // A null target skips the animation; getAnimationTarget is called a second time, so it
        // should return the same view each time.
        if (getAnimationTarget() != null) {
            ViewGroup target = getAnimationTarget();
            AnimatorSet set = new AnimatorSet();
            // Both axes grow from 70% to 100% together over 500 ms, with the bounce at the end.
            set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, new float[]{0.7F, 1.0F}),
                    ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[]{0.7F, 1.0F}));
            set.setInterpolator(new BounceInterpolator());
            set.setDuration(500L);
            set.start();
        }
    }

    public BaseDialogFragment(boolean adjustForKeyboard) {
        super();
        this.adjustForKeyboard = adjustForKeyboard;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A MATCH_PARENT RelativeLayout is set as the dialog's initial content view.
        RelativeLayout view = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(param);
        // Overriding onBackPressed means back only closes the dialog through onBackPressedDismiss
        // while backDismissEnabled is true; otherwise the press is swallowed.
        Dialog dialog = new Dialog(this.context) {
            @Override
            public void onBackPressed() {
                if (backDismissEnabled) onBackPressedDismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // true keeps the keyboard visible (SOFT_INPUT_STATE_ALWAYS_VISIBLE), false keeps it
            // hidden (SOFT_INPUT_STATE_ALWAYS_HIDDEN).
            dialog.getWindow().setSoftInputMode(adjustForKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (isFullWidth()) params.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (isFullHeight()) params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    /**
     * Subclasses can override this to react to back before or instead of closing.
     */
    public void onBackPressedDismiss() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // A dismiss that fails here is not lost: pendingDismiss makes onResume retry it.
            try {
                dismiss();
            } catch (IllegalStateException ise) {
                // The dismiss is deferred rather than dropped; onResume performs it.
                pendingDismiss = true;
            }
        }
    };

    /**
     * Shows the dialog, removing any existing fragment with the same tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment existing = manager.findFragmentByTag(tag);
        // Removing a fragment with the same tag in the same transaction keeps two copies from
        // stacking.
        if (existing != null) transaction.remove(existing);
        // Putting the transaction on the back stack lets a back press pop it like any other entry.
        transaction.addToBackStack(null);
        show(transaction, tag);
    }

}
