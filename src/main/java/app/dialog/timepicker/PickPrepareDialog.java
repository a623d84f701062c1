/*
 * Shows an AlertDialog for choosing a preparation time from radio buttons split over two
 * RadioGroups, and hands 3, 5, 7 or 10 to onDone on confirm. onCreate sets up the window, inflates
 * R.layout.dialog_pick_prepare into binding, wires the views in initViews and plays a scale-in.
 * The two groups behave as one choice: checking a button in either group clears the other, with
 * the other group's listener detached during the clear. onConfirmClick turns whichever button is
 * checked back into its number.
 */
package app.dialog.timepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrivex.develop.timer.R;

import androidx.databinding.DataBindingUtil;

import app.databinding.PrepareTimeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PickPrepareDialog extends AlertDialog {
    /**
     * Receives the chosen number after the dialog has been dismissed by confirm.
     */
    public final Function1<Integer, Unit> onDone;
    /**
     * Only 3, 5, 7 or 10 preselect a button; any other value opens the dialog with nothing
     * checked.
     */
    public final int selected;
    public ViewDataBinding binding;
    /**
     * Kept in fields so each handler can detach and reattach the other group's listener.
     */
    public final RadioGroup.OnCheckedChangeListener primaryListener = (group, checkedId) -> onPrimaryChecked(this, group, checkedId);
    public final RadioGroup.OnCheckedChangeListener secondaryListener = (group, checkedId) -> onSecondaryChecked(this, group, checkedId);

    /**
     * Throws until onCreate has assigned binding, so view access must wait for onCreate.
     */
    public final ViewDataBinding getBinding() {
        ViewDataBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return current;
    }

    /**
     * Groups are cleared before listeners are attached, so the reset triggers no handler; the
     * later setChecked does, and clears the opposite group.
     */
    public void initViews() {
        ((PrepareTimeBinding)this.getBinding()).rdGroupPrepareLeft.clearCheck();
        ((PrepareTimeBinding)this.getBinding()).rdGroupPrepareRight.clearCheck();
        ((PrepareTimeBinding)this.getBinding()).rdGroupPrepareLeft.setOnCheckedChangeListener(this.primaryListener);
        ((PrepareTimeBinding)this.getBinding()).rdGroupPrepareRight.setOnCheckedChangeListener(this.secondaryListener);
        if (this.selected == 3) {
            ((PrepareTimeBinding)this.getBinding()).rdThreeSeconds.setChecked(true);
        } else if (this.selected == 5) {
            ((PrepareTimeBinding)this.getBinding()).rdFiveSeconds.setChecked(true);
        } else if (this.selected == 7) {
            ((PrepareTimeBinding)this.getBinding()).rdSevenSeconds.setChecked(true);
        } else if (this.selected == 10) {
            ((PrepareTimeBinding)this.getBinding()).rdTenSeconds.setChecked(true);
        }

        ((PrepareTimeBinding)this.getBinding()).tvCancel.setOnClickListener((view) -> onCancelClick(this, view));
        ((PrepareTimeBinding)this.getBinding()).tvSetPrepare.setOnClickListener((view) -> {onConfirmClick(this, view);});
    }

    /**
     * Same bounce as the fragment base, but over 300 ms, applied to rootLayout.
     */
    public void playEntranceAnimation() {
        ConstraintLayout layout = ((PrepareTimeBinding)this.getBinding()).rootLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.rootLayout");
        Intrinsics.checkNotNullParameter(layout, "viewGroup");
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(layout, View.SCALE_X, new float[]{0.7F, 1.0F}), ObjectAnimator.ofFloat(layout, View.SCALE_Y, new float[]{0.7F, 1.0F}));
        set.setInterpolator(new BounceInterpolator());
        set.setDuration(300L);
        set.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure during setup is printed and swallowed, so the dialog can still appear with
        // partial or no content.
        try {
            // requestWindowFeature must come before content is set, so it runs ahead of
            // setContentView.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (this.getWindow() != null) {
                Window window = this.getWindow();
                if (window != null) {
                    // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the window take
                    // focus and work with the input method.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                }

                window = this.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }

            super.onCreate(savedInstanceState);
            // Inflated with no parent; the root is attached by setContentView afterwards.
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_pick_prepare, null, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate<BD>(LayoutInflater.from(context), getLayout(), null, false)");
            this.binding = inflated;
            this.setContentView(this.getBinding().getRoot());
            // initViews reads binding, so it must follow the assignment above.
            this.initViews();
            this.playEntranceAnimation();
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Closes without calling onDone, leaving the caller's value unchanged.
     */
    public static final void onCancelClick(PickPrepareDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public static final void onConfirmClick(PickPrepareDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        Function1<Integer, Unit> callback = dialog.onDone;
        int checkedIdLeft = ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareLeft.getCheckedRadioButtonId();
        int checkedIdRight = ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareRight.getCheckedRadioButtonId();
        // The left group's id wins when set, else the right's; for example left -1 and right
        // rdSevenSeconds gives 7. With nothing checked the id is -1, matches no button and falls
        // to 10.
        callback.invoke((checkedIdLeft != -1 ? checkedIdLeft : checkedIdRight) == ((PrepareTimeBinding)dialog.getBinding()).rdThreeSeconds.getId() ? 3 : ((checkedIdLeft != -1 ? checkedIdLeft : checkedIdRight) == ((PrepareTimeBinding)dialog.getBinding()).rdFiveSeconds.getId() ? 5 : ((checkedIdLeft != -1 ? checkedIdLeft : checkedIdRight) == ((PrepareTimeBinding)dialog.getBinding()).rdSevenSeconds.getId() ? 7 : 10)));
    }

    public static final void onPrimaryChecked(PickPrepareDialog dialog, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // -1 arrives when a group is cleared, so only a real check clears the other group.
        if (checkedId != -1) {
            ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareRight.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
            ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareRight.clearCheck();
            ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareRight.setOnCheckedChangeListener(dialog.secondaryListener);
        }
    }

    public static final void onSecondaryChecked(PickPrepareDialog dialog, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Mirrors onPrimaryChecked; detaching first means clearing the left group does not call
        // back into onPrimaryChecked.
        if (checkedId != -1) {
            ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareLeft.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)null);
            ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareLeft.clearCheck();
            ((PrepareTimeBinding)dialog.getBinding()).rdGroupPrepareLeft.setOnCheckedChangeListener(dialog.primaryListener);
        }
    }

    /**
     * Both context and onDone must be non-null; selected is stored unchecked and only affects the
     * initial check.
     */
    public PickPrepareDialog(Context context, int selected, Function1<? super Integer, Unit> onDone) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        Intrinsics.checkNotNullParameter(context, "context");
        this.selected = selected;
        this.onDone = (Function1)onDone;
    }
}
