/*
 * Binds a settings screen's views to a SettingViewModel. Four observables on the view model
 * (reminder time, reminder switch, auto-pause switch and prepare seconds) drive the time and am/pm
 * text, the two switch images and the prepare label. Changes reach the screen through dirty bits:
 * setViewModel, invalidateAll and the onChange methods set bits in mDirtyFlags under the object
 * lock. executeBindings then takes and clears those bits, re-reads and re-registers only the
 * observables whose bits are set, and updates the matching views. Clicks flow the other way: four
 * ClickListener instances call onItemClick with their position, which launches a coroutine for
 * that action in the view model's scope.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModelKt;

import app.setting.ads.OnClickDialogReminderCoroutine;
import app.setting.ads.OnClickPrepareCoroutine;
import app.setting.ads.OnClickSwitchAutoPauseCoroutine;
import app.setting.ads.OnClickSwitchReminderCoroutine;
import app.timer.setting.listener.ClickListener;

import com.solrivex.develop.timer.ui.setting.SettingViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;

import app.util.binding.BindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Calendar;
import java.util.Locale;

public class SettingBindingImpl extends SettingBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout view ids to their slots in the array built by mapBindings. These six views get
     * slots 9 to 14 of the 15, and the constructor reads them by those indexes, so tvReminder is
     * bindings[9].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvReminder, 9);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvAutoPause, 10);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvDesAutoPause, 11);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvPrepare, 12);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvDesPrepare, 13);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.adFrameLayout, 14);
    }

    /**
     * The root is held here from slot 0 and the reminder time button from slot 4. The other views
     * are passed to SettingBinding.
     */
    public final ConstraintLayout rootLayout;
    public final BPImageViewRipple ivReminderTime;
    /**
     * One listener per clickable view. They are created once in the constructor and attached only
     * on a full rebind.
     */
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback4;

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's views into a 15-slot array and passes it to the private
        // constructor. Views found by their layout tags and views found through sViewsWithIds
        // share that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding can watch, which matches local field
        // ids 0 to 3 in onFieldChange. Each cast assumes the layout puts that view type at that
        // index; otherwise it throws ClassCastException.
        super(bindingComponent, root, 4
            , (RelativeLayout) bindings[14]
            , (ConstraintLayout) bindings[7]
            , (BPImageViewRipple) bindings[6]
            , (BPImageViewRipple) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings read to locate each view.
        this.layoutPrepare.setTag(null);
        this.ivSwitchAutoPause.setTag(null);
        this.ivSwitchReminder.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivReminderTime = (BPImageViewRipple) bindings[4];
        this.ivReminderTime.setTag(null);
        this.tvAmPm.setTag(null);
        this.tvTime.setTag(null);
        this.tvPrepareValue.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view under the data binding tag, so the binding can be
        // looked up from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // The numbers 1–4 are the positions onItemClick switches on. 1 is ivReminderTime, 2 is
        // ivSwitchReminder, 3 is ivSwitchAutoPause and 4 is layoutPrepare, as wired below.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Dirty bits: 0x1 reminderTime, 0x2 reminderOn, 0x4 autoPauseOn, 0x8 prepareSeconds,
        // 0x10 viewModel, 0x20 full rebind. Each mask below combines one observable's bit with 0x10 and 0x20. For
        // example, 0x32 is reminderOn, view model and full rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the same lock the setters use. A change that arrives
            // during this pass sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean reminderOnObj = null;
        SettingViewModel viewModel = mViewModel;
        int viewModelPrepareSecondsGet = 0;
        boolean viewModelAutoPauseOnGet = false;
        Drawable reminderOnDrawable = null;
        Drawable autoPauseOnDrawable = null;
        ObservableBoolean autoPauseOnObj = null;
        boolean viewModelReminderOnGet = false;
        ObservableInt prepareSecondsObj = null;
        long viewModelReminderTimeGet = 0;
        ObservableLong reminderTimeObj = null;

        // All reads happen in this block, and the views are updated after it. With none of the six
        // bits set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.reminderOn
                    reminderOnObj = viewModel.getReminderOn();
                }
                // Registers this binding on the current reminderOn observable in slot 1, so its
                // changes reach onFieldChange with local field id 1. This replaces whatever slot 1
                // held before, including with null.
                updateRegistration(1, reminderOnObj);

                // A null view model or observable leaves viewModelReminderOnGet false, so the
                // switch shows sw_off.
                if (reminderOnObj != null) {
                    // read viewModel.reminderOn.get()
                    viewModelReminderOnGet = reminderOnObj.get();
                }
                if(viewModelReminderOnGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read viewModelReminderOnGet ? @drawable/sw_on : @drawable/sw_off
                reminderOnDrawable = viewModelReminderOnGet ? AppCompatResources.getDrawable(ivSwitchReminder.getContext(), com.solrivex.develop.timer.R.drawable.sw_on) : AppCompatResources.getDrawable(ivSwitchReminder.getContext(), com.solrivex.develop.timer.R.drawable.sw_off);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.autoPauseOn
                    autoPauseOnObj = viewModel.getAutoPauseOn();
                }
                // Slot 2 works the same way for autoPauseOn. A missing view model gives false and
                // the sw_off image.
                updateRegistration(2, autoPauseOnObj);

                if (autoPauseOnObj != null) {
                    // read viewModel.autoPauseOn.get()
                    viewModelAutoPauseOnGet = autoPauseOnObj.get();
                }
                if(viewModelAutoPauseOnGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read viewModelAutoPauseOnGet ? @drawable/sw_on : @drawable/sw_off
                autoPauseOnDrawable = viewModelAutoPauseOnGet ? AppCompatResources.getDrawable(ivSwitchAutoPause.getContext(), com.solrivex.develop.timer.R.drawable.sw_on) : AppCompatResources.getDrawable(ivSwitchAutoPause.getContext(), com.solrivex.develop.timer.R.drawable.sw_off);
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.prepareSeconds
                    prepareSecondsObj = viewModel.getPrepareSeconds();
                }
                // Slot 3. prepareSeconds stays 0 without a view model or observable.
                updateRegistration(3, prepareSecondsObj);

                if (prepareSecondsObj != null) {
                    // read viewModel.prepareSeconds.get()
                    viewModelPrepareSecondsGet = prepareSecondsObj.get();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.reminderTime
                    reminderTimeObj = viewModel.getReminderTime();
                }
                // With no view model the reminderTime stays 0, so the epoch in the device time zone
                // is shown.
                updateRegistration(0, reminderTimeObj);

                if (reminderTimeObj != null) {
                    // read viewModel.reminderTime.get()
                    viewModelReminderTimeGet = reminderTimeObj.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Calendar.getInstance uses the device's default time zone, so the same millisecond
            // value can show a different time on another device. AM_PM is always AM or PM, so
            // exactly one branch sets the text.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(viewModelReminderTimeGet);
            switch(calendar.get(Calendar.AM_PM)) {
                case Calendar.AM: {
                    this.tvAmPm.setText("am");
                    break;
                }
                case Calendar.PM: {
                    this.tvAmPm.setText("pm");
                    break;
                }
            }

            Calendar timeDomain = Calendar.getInstance();
            timeDomain.setTimeInMillis(viewModelReminderTimeGet);
            // For example, hour of day 14 and minute 5 show "02:05" and "pm". Hour 0 is kept as 0
            // and hour 12 as 12, so midnight shows "00:xx am" and noon "12:xx pm".
            int hourOfDay = timeDomain.get(Calendar.HOUR_OF_DAY);
            // 12-hour clock
            int hour = hourOfDay > 12 ? hourOfDay - 12 : hourOfDay;
            int minute = timeDomain.get(Calendar.MINUTE);
            // Locale.US keeps the digits ASCII whatever the device locale, and %02d pads each
            // field to two digits.
            this.tvTime.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // For example, prepareSeconds 10 shows "10s". It shows "0s" when there is no view
            // model.
            this.tvPrepareValue.setText(viewModelPrepareSecondsGet + "s");
        }
        // These masks match the ones used for the reads, so each drawable set here is the one
        // computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {
            this.ivSwitchReminder.setImageDrawable(reminderOnDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.ivSwitchAutoPause.setImageDrawable(autoPauseOnDrawable);
        }
        // Only a full rebind from invalidateAll attaches the listeners and sets the title's 6 dp
        // top margin; observable changes and setViewModel leave these alone. The prepare row and
        // the reminder time use BindingAdapters.setOnSingleClick, while the two switches get plain
        // click listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setOnSingleClick(this.layoutPrepare, mCallback4);
            this.ivSwitchAutoPause.setOnClickListener(mCallback3);
            this.ivSwitchReminder.setOnClickListener(mCallback2);
            BindingAdapters.setOnSingleClick(this.ivReminderTime, mCallback1);
            BindingAdapters.setMarginTopDp(this.tvTitle, 6.0F);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit, including the full-rebind bit, is waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them. 0x20 alone matches every mask in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id for the view model variable, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids return false and change nothing. A value that is not a
        // SettingViewModel makes the cast throw ClassCastException.
        if (3 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        // A null view model is accepted. The next pass then shows the defaults set up in
        // executeBindings, such as sw_off images and "0s", and clicks do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every read mask, so all four observables are re-read and
            // re-registered against the new view model.
            mDirtyFlags |= 0x10L;
        }
        // Tells listeners of this binding that variable 3 changed, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot returns false and marks nothing dirty. A true return reports that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReminderTime((ObservableLong) object, fieldId);
            case 1 :
                return onChangeViewModelReminderOn((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAutoPauseOn((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPrepareSeconds((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReminderTime(ObservableLong ViewModelReminderTime, int fieldId) {
        // Only field id 0 marks the reminderTime dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as reminderTime but marks bit 0x2. autoPauseOn and prepareSeconds
     * below use 0x4 and 0x8.
     */
    private boolean onChangeViewModelReminderOn(ObservableBoolean ViewModelReminderOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoPauseOn(ObservableBoolean ViewModelAutoPauseOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrepareSeconds(ObservableInt ViewModelPrepareSeconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        SettingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case reads mViewModel again and drops the click when it is null. A position outside
        // 1 to 4 does nothing.
        switch(position) {
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The coroutine runs in the view model's viewModelScope, so it is cancelled
                    // when that view model is cleared. With CoroutineStart.DEFAULT it is scheduled
                    // at once on that scope's dispatcher, and the click returns without waiting
                    // for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickSwitchAutoPauseCoroutine(viewModel, null));
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickDialogReminderCoroutine(viewModel, null));
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickPrepareCoroutine(viewModel, null));
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickSwitchReminderCoroutine(viewModel, null));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
