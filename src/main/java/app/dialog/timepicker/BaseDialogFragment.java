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

import e.o.d.a_2;
import e.o.d.b0;
import e.o.d.j0;
import e.o.d.l_2;
import e.o.d.m_2;

/**
 * Base for dialogs with a titleless, transparent window and a bounce-in animation; subclasses
 * supply the layout id and the animation target.
 */
public abstract class BaseDialogFragment extends l_2 {

    public Handler handler;
    public Context context;
    /**
     * Only controls dismissal by touching outside; back presses are governed by
     * backDismissEnabled.
     */
    public boolean cancelable = true;
    public boolean backDismissEnabled = true;
    public boolean pendingDismiss = false;
    public boolean adjustForKeyboard = true;

    public abstract int getLayoutId();

    @Override
    public void Q(Context context) {
        super.Q(context);
        this.context = context;
    }

    @Override
    public void T(Bundle savedInstanceState) {
        super.T(savedInstanceState);
    }

    @Override
    public void X() {
        S = true;
    }

    @Override
    public void i0() {
        S = true;
        // Retries a dismiss that dismissRunnable deferred after an IllegalStateException; the flag
        // is cleared first so the retry happens once.
        if (pendingDismiss) {
            pendingDismiss = false;
            I0();
        }
    }

    public boolean isFullWidth() {
        return false;
    }
    public boolean isFullHeight() {
        return false;
    }
    public abstract void onContentViewCreated(View view);
    public abstract ViewGroup getAnimationTarget();

    @Override
    public void m0(View view, Bundle savedInstanceState) {
        onContentViewCreated(view);
        // A null target skips the animation; otherwise the target grows from 70% to full size over
        // 500 ms.
        if (getAnimationTarget() != null) {
            ViewGroup target = getAnimationTarget();
            AnimatorSet set = new AnimatorSet();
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
    public void N(Bundle savedInstanceState) {
        S = true;
    }

    @Override
    public Dialog K0(Bundle savedInstanceState) {
        RelativeLayout view = new RelativeLayout(i());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(param);
        Dialog dialog = new Dialog(this.context) {
            @Override
            public void onBackPressed() {
                // super.onBackPressed is not called, so with backDismissEnabled false the back key
                // does nothing.
                if (backDismissEnabled) onBackPressedDismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // adjustForKeyboard chooses between an always-visible and an always-hidden keyboard
            // for this window.
            dialog.getWindow().setSoftInputMode(adjustForKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (isFullWidth()) params.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (isFullHeight()) params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public void onBackPressedDismiss() {
        I0();
    }

    @Override
    public void I0() {
        J0(false, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Handler currentHandler = handler;
        super.onDismiss(dialog);
    }

    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // A dismiss that fails here is not lost: pendingDismiss makes i0 retry it.
            try {
                I0();
            } catch (IllegalStateException ise) {
                pendingDismiss = true;
            }
        }
    };

    /**
     * Shows the dialog, removing any existing fragment with the same tag
     */
    @Override
    public void M0(b0 manager, String tag) {
        j0 transaction = new a_2(manager);
        m_2 existing = manager.I(tag);
        // Removal and add share one transaction, so the old fragment with this tag is removed
        // together with adding this one.
        if (existing != null) transaction.g(existing);
        transaction.c(null);
        z0 = false;
        A0 = true;
        transaction.e(0, this, tag, 1);
        y0 = false;
        u0 = transaction.d();
    }

}
