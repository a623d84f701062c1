/*
 * Holds the views of a settings layout and its SettingViewModel in a ViewDataBinding that a
 * subclass completes. The subclass finds the views, passes them to the constructor in a fixed
 * order, and implements setViewModel. Callers read the view model through getViewModel or the
 * public field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrivex.develop.timer.ui.setting.SettingViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adFrameLayout;
    @NonNull
    public final ConstraintLayout layoutPrepare;
    @NonNull
    public final BPImageViewRipple ivSwitchAutoPause;
    @NonNull
    public final BPImageViewRipple ivSwitchReminder;
    @NonNull
    public final TextView tvAmPm;
    @NonNull
    public final TextView tvAutoPause;
    @NonNull
    public final TextView tvDesAutoPause;
    @NonNull
    public final TextView tvDesPrepare;
    @NonNull
    public final TextView tvPrepare;
    @NonNull
    public final TextView tvReminder;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvPrepareValue;
    @NonNull
    public final TextView tvTitle;

    /**
     * Nothing in this class assigns it, so it reads null until a subclass's setViewModel stores a
     * value.
     */
    public SettingViewModel mViewModel;

    /**
     * Thirteen views come in by position, nine of them TextViews and two of them BPImageViewRipple
     * views. Because neighbouring parameters share a type, arguments swapped by a caller still
     * compile and bind the wrong views.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout adFrameLayout, ConstraintLayout layoutPrepare,
        BPImageViewRipple ivSwitchAutoPause, BPImageViewRipple ivSwitchReminder, TextView tvAmPm,
        TextView tvAutoPause, TextView tvDesAutoPause, TextView tvDesPrepare, TextView tvPrepare,
        TextView tvReminder, TextView tvTime, TextView tvPrepareValue, TextView tvTitle) {
        // _localFieldCount sizes the table of observed fields that a subclass registers by local
        // id, so it must be greater than the highest id used.
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrameLayout = adFrameLayout;
        this.layoutPrepare = layoutPrepare;
        this.ivSwitchAutoPause = ivSwitchAutoPause;
        this.ivSwitchReminder = ivSwitchReminder;
        this.tvAmPm = tvAmPm;
        this.tvAutoPause = tvAutoPause;
        this.tvDesAutoPause = tvDesAutoPause;
        this.tvDesPrepare = tvDesPrepare;
        this.tvPrepare = tvPrepare;
        this.tvReminder = tvReminder;
        this.tvTime = tvTime;
        this.tvPrepareValue = tvPrepareValue;
        this.tvTitle = tvTitle;
    }

    /** With setViewModel, lets Kotlin callers write binding.viewModel = ... (it needs both accessors). */
    public SettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A subclass implements this and decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);
}
