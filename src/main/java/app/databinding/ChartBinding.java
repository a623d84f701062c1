/*
 * Keeps the chart screen's views in step with a ChartViewModel. Nine view-model observables, eight
 * observable fields and one LiveData of HistoryTimer, feed the tabs, date arrows, period label,
 * totals, empty-state icon and the marker footer. Change callbacks set bits in mDirtyFlags under
 * the object lock, and a rebind runs executeBindings. That pass takes a snapshot of the flags,
 * clears them, recomputes only the flagged values and writes them to the views. Clicks go through
 * numbered ClickListener instances into onItemClick, which reads the current view model at click
 * time. Only setViewModel, or setVariable with id 3, supplies that view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.textview.MaterialTextView;
import com.solrivex.develop.timer.ui.chart.ChartViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;

import app.data.model.HistoryTimer;
import app.chart.task.ChartSelection;
import app.chart.task.OnClickBackDateCoroutine;
import app.chart.task.OnClickNextDateCoroutine;
import app.timer.setting.listener.ClickListener;
import app.util.date.DateUtilsKt;

import app.util.binding.BindingAdapters;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

public class ChartBinding extends ChartFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Maps views that have no binding expression to slots 20 to 26 of the array that mapBindings
     * fills. The private constructor reads those slots by index, for example slot 21 as the
     * CombinedChart and slot 25 as the marker LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.llSelectTime, 20);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.barChat, 21);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.tvSec, 22);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalTimeCompleted, 23);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalTime, 24);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.llMarker, 25);
        sViewsWithIds.put(com.solrivex.develop.timer.R.id.vTotalTimeChart, 26);
    }
    /**
     * Each bit marks work for the next executeBindings. Bits 0 to 8 are one per observed
     * view-model value and match localFieldId 0 to 8 in onFieldChange. 0x200 means the view model
     * was replaced and 0x400 means the first bind. Bits above 0x400 are only ever set on the local
     * copy inside executeBindings. The initial -1 lasts only until the constructor stores 0x400.
     * Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView tvWorkoutsLabel;
    /**
     * Both dividers are looked up from slots 18 and 19 in this class rather than in the
     * superclass, and each has its own click callback.
     */
    public final View vTotalTimeDivider;
    public final View vSelectTimeDivider;
    // listeners
    public final View.OnClickListener mCallback7;
    /**
     * The digit in each mCallback name equals the id its ClickListener hands to onItemClick. The
     * listeners are attached to their views only once, in the first-bind block of executeBindings.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;

    public ChartBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 27 slots, indexes 0 to 26. Tagged layout views fill the low slots and
        // sViewsWithIds fills 20 to 26, so any change to the layout must keep both index sets in
        // agreement with the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 tells the superclass how many observables this binding can register, matching
        // localFieldId 0 to 8 used by updateRegistration in executeBindings. Each cast picks a
        // slot by index, so a view of another type in that slot throws ClassCastException.
        super(bindingComponent, root, 9, (CombinedChart) bindings[21], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[13], (BPImageViewRipple) bindings[7],
                (ImageView) bindings[2], (BPImageViewRipple) bindings[8], (LinearLayout) bindings[25],
                (LinearLayout) bindings[20], (TextView) bindings[9], (TextView) bindings[24],
                (MaterialTextView) bindings[17], (MaterialTextView) bindings[4], (TextView) bindings[22],
                (TextView) bindings[11], (TextView) bindings[1], (TextView) bindings[12], (TextView) bindings[16],
                (TextView) bindings[15], (MaterialTextView) bindings[5], (TextView) bindings[14],
                (TextView) bindings[6], (TextView) bindings[26], (TextView) bindings[23]);
        // Clears the layout tags by which mapBindings found these views, now that they are held in
        // fields.
        this.rootLayout.setTag(null);
        this.layoutChartBody.setTag(null);
        this.layoutChartFooter.setTag(null);
        this.ivPrevDate.setTag(null);
        this.ivIcon.setTag(null);
        this.ivNextDate.setTag(null);
        this.tvWorkoutsLabel = (TextView) bindings[10];
        this.tvWorkoutsLabel.setTag(null);
        this.vTotalTimeDivider = (View) bindings[18];
        this.vTotalTimeDivider.setTag(null);
        this.vSelectTimeDivider = (View) bindings[19];
        this.vSelectTimeDivider.setTag(null);
        this.tvPeriodLabel.setTag(null);
        this.tvMarkerDate.setTag(null);
        this.tvTabDay.setTag(null);
        this.tvTabMonth.setTag(null);
        this.tvWorkoutsValue.setTag(null);
        this.tvChartHeader.setTag(null);
        this.tvTotalTimeValue.setTag(null);
        this.tvMarkerTotalTime.setTag(null);
        this.tvMarkerCount.setTag(null);
        this.tvTabWeek.setTag(null);
        this.tvMarkerWorkoutsLabel.setTag(null);
        // Storing this binding under the library's dataBinding tag on the root lets the library
        // find this instance again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickListener(this, 7);
        // Each listener keeps a reference to this binding and forwards its click with a fixed id.
        // Creating them before the first rebind ensures executeBindings never attaches a null
        // listener.
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback1 = new ClickListener(this, 1);
        mCallback4 = new ClickListener(this, 4);
        mCallback6 = new ClickListener(this, 6);
        mCallback3 = new ClickListener(this, 3);
        // Replacing -1 with just the first-bind bit still matches every mask in executeBindings,
        // because each mask includes 0x400, so the first pass computes all values and attaches
        // listeners.
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * Source ids must match the ClickListener ids set in the constructor. 1, 2 and 3 come from
     * tvTabDay, tvTabWeek and tvTabMonth and pick chart modes 0, 1 and 2. 4 and 5 come
     * from ivPrevDate and ivNextDate. 6 and 7 come from the two dividers. With no view model
     * set, every click is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Ids 1 to 5 act and return inside the switch. Ids 6 and 7 break out only when a view
        // model exists, and only they reach the selection reset after the switch. Any other id
        // returns at once.
        switch (sourceId) {
            case 1: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectChartMode(0, false);
                }
                return;
            }
            case 2: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectChartMode(1, false);
                }
                return;
            }
            case 3: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.selectChartMode(2, false);
                }
                return;
            }
            case 4: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The back-date work runs as a coroutine in the view model's viewModelScope,
                    // so it is tied to that view model's lifetime, and the default start schedules
                    // it at once. The null second argument is passed through to the coroutine
                    // object as given.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickBackDateCoroutine(viewModel, null));
                }
                return;
            }
            case 5: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Same pattern as the back arrow, with the next-date coroutine.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnClickNextDateCoroutine(viewModel, null));
                }
                return;
            }
            case 6: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            }
            case 7: {
                ChartViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            }
            default:
                return;
        }
        // Sets ChartSelection.selected to null. Only a divider click made while a view model is
        // set gets here.
        ChartSelection.selected.setValue(null);
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the first-bind bit before the first pass, so this returns
        // true from construction until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted. Any other id returns false so the caller can tell the variable
        // was not used. A value of the wrong type for id 3 fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((ChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChartViewModel ViewModel) {
        // The field is written before the lock is taken. The 0x200 bit then matches every mask, so
        // the next pass rereads every value from the new model and moves each registration onto
        // its observables. With null, the observables are unregistered and the views fall back to
        // false, 0 or null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 3 changed. The rebind request then
        // schedules the pass that applies the new model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so the two lists must stay in the same order. A true result asks for a
        // rebind. Ids outside 0 to 8 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPrevDateAvailable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelChartLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsBarSelected((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPeriodTotalTime((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIsNextDateAvailable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelChartMode((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPeriodSessionCount((ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelTimestamp((ObservableLong) object, fieldId);
            case 8 :
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern. fieldId 0 is the id the library reports for a change of
     * the whole observable, and it sets the bit 1 << localFieldId, here 0x1. Any other fieldId is
     * ignored and returns false.
     */
    private boolean onChangeViewModelIsPrevDateAvailable(ObservableBoolean ViewModelIsPrevDateAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData changes also arrive with fieldId 0. Bit 0x2 falls in masks 0x622 and 0x602, so a
     * new chart value redraws the marker date, total time and count.
     */
    private boolean onChangeViewModelChartLiveData(LiveData ViewModelChartLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 appears only in mask 0x604, which covers the footer, the dividers and the period
     * label.
     */
    private boolean onChangeViewModelIsBarSelected(ObservableBoolean ViewModelIsBarSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodTotalTime(ObservableInt ViewModelPeriodTotalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNextDateAvailable(ObservableBoolean ViewModelIsNextDateAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears in masks 0x620, 0x6a0 and 0x622. A mode change therefore restyles the tabs
     * and redraws both the period label and the marker date.
     */
    private boolean onChangeViewModelChartMode(ObservableInt ViewModelChartMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPeriodSessionCount(ObservableInt ViewModelPeriodSessionCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears only in 0x6a0, so a new timestamp redraws the period label and nothing
     * else.
     */
    private boolean onChangeViewModelTimestamp(ObservableLong ViewModelTimestamp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears only in 0x700, which switches between the chart body and the empty icon.
     */
    private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives
            // during this pass sets fresh bits and causes another rebind, instead of being wiped
            // out by a later clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model even if setViewModel runs
        // meanwhile. When it is null, every value below takes its default.
        ChartViewModel viewModel = mViewModel;
        int bodyVisibility;
        int iconVisibility;
        int periodTotalTimeValue;
        String countText;
        int totalTimeValue;
        int workoutsLabelVisibility;
        Drawable dayTabBackground;
        int monthTabTextColor;
        int unitVisibility;
        String periodSessionCountText;
        int periodLabelVisibility;
        boolean nextDateAvailableValue;
        int footerVisibility;
        int dayTabTextColor;
        Drawable monthTabBackground;
        Drawable weekTabBackground;
        int weekTabTextColor;
        boolean prevDateAvailableValue;
        long timestampValue;
        int chartModeValue;
        long chartTime;

        // Every mask below combines the field's own bit with 0x200 (view model replaced) and 0x400
        // (first bind). Example: 0x601 = 0x400 | 0x200 | 0x1 for isPrevDateAvailable. So a new view
        // model or the first pass recomputes everything, while a single field change touches only
        // its own views. 0x7ff covers bits 0 to 10.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each value is recomputed only when its mask matches. Each view write further down
            // tests the same mask, or a narrower one inside it, so the default values in the else
            // branches never reach a view.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelIsPrevDateAvailable = viewModel != null ? viewModel.isPrevDateAvailable : null;
                // Moves the listener for slot 0 onto the current observable. A null argument
                // removes the old registration.
                updateRegistration(0, viewModelIsPrevDateAvailable);
                prevDateAvailableValue = viewModelIsPrevDateAvailable != null ? viewModelIsPrevDateAvailable.get() : false;
            } else {
                prevDateAvailableValue = false;
            }
            // 0x622 also includes the mode bit. The chart is reread when only the mode changes,
            // because the marker date's format depends on the mode.
            if ((dirtyFlags & 0x622L) != 0) {
                LiveData<?> viewModelChartLiveData = viewModel != null ? viewModel.chartLiveData : null;
                updateLiveDataRegistration(1, viewModelChartLiveData);
                HistoryTimer chart = viewModelChartLiveData != null
                        ? (HistoryTimer) viewModelChartLiveData.getValue() : null;
                // Narrower than the outer mask, so a mode change alone does not rewrite the count
                // and total.
                if ((dirtyFlags & 0x602L) != 0) {
                    int count;
                    if (chart != null) {
                        // A chart whose work is 3 gives countText "3". With no chart value, count
                        // and total are both 0 and countText is "0".
                        totalTimeValue = chart.totalTime;
                        count = chart.work;
                    } else {
                        count = 0;
                        totalTimeValue = 0;
                    }
                    countText = String.valueOf(count);
                } else {
                    countText = null;
                    totalTimeValue = 0;
                }
                // With no chart value, the marker date is formatted from 0L.
                chartTime = chart != null ? chart.date : 0L;
            } else {
                chartTime = 0L;
                countText = null;
                totalTimeValue = 0;
            }
            // Reads isBarSelected into slot 2 and turns it into the two visibilities used by the
            // footer block.
            long barSelectedFlags = dirtyFlags & 0x604L;
            if (barSelectedFlags != 0) {
                ObservableBoolean viewModelIsBarSelected = viewModel != null ? viewModel.isBarSelected : null;
                updateRegistration(2, viewModelIsBarSelected);
                boolean barSelectedValue = viewModelIsBarSelected != null ? viewModelIsBarSelected.get() : false;
                if (barSelectedFlags != 0) {
                    if(barSelectedValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                // While a bar is selected, the top label keeps its space as INVISIBLE, and the
                // footer appears. Otherwise the footer is removed entirely with GONE.
                periodLabelVisibility = barSelectedValue ? View.INVISIBLE : View.VISIBLE;
                // The footer, and both dividers, switch between VISIBLE and GONE together.
                footerVisibility = barSelectedValue ? View.VISIBLE : View.GONE;
            } else {
                periodLabelVisibility = 0;
                footerVisibility = 0;
            }
            // The raw int goes to tvTotalTimeValue through BindingAdapters.setDuration, and is 0
            // when the observable is missing.
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableInt viewModelPeriodTotalTime = viewModel != null ? viewModel.periodTotalTime : null;
                updateRegistration(3, viewModelPeriodTotalTime);
                periodTotalTimeValue = viewModelPeriodTotalTime != null ? viewModelPeriodTotalTime.get() : 0;
            } else {
                periodTotalTimeValue = 0;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelIsNextDateAvailable = viewModel != null ? viewModel.isNextDateAvailable : null;
                updateRegistration(4, viewModelIsNextDateAvailable);
                nextDateAvailableValue = viewModelIsNextDateAvailable != null ? viewModelIsNextDateAvailable.get() : false;
            } else {
                nextDateAvailableValue = false;
            }
            // 0x6a2 is the union of 0x6a0 and 0x622, so the mode is read whenever the period label
            // or the marker date is redrawn.
            if ((dirtyFlags & 0x6a2L) != 0) {
                ObservableInt viewModelChartMode = viewModel != null ? viewModel.chartMode : null;
                updateRegistration(5, viewModelChartMode);
                chartModeValue = viewModelChartMode != null ? viewModelChartMode.get() : 0;
            } else {
                chartModeValue = 0;
            }
            long modeFlags = dirtyFlags & 0x620L;
            if (modeFlags != 0) {
                // A mode outside 0 to 2, for example 5, makes all three booleans false except
                // notDayMode. All tabs then look unselected, the workouts label and marker units
                // show, and the period label and marker date keep their old text.
                boolean monthMode = chartModeValue == 2;
                boolean dayMode = chartModeValue == 0;
                boolean notDayMode = chartModeValue != 0;
                boolean weekMode = chartModeValue == 1;
                if (modeFlags != 0) {
                    if(monthMode) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if(dayMode) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    dirtyFlags |= notDayMode ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if(weekMode) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // The selected mode's view gets the bordered background and white text, and the
                // other two get transparent ones. Mode 2 highlights tvTabMonth, mode 0
                // tvTabDay and mode 1 tvTabWeek, matching click ids 3, 1 and 2.
                monthTabBackground = AppCompatResources.getDrawable(this.tvTabMonth.getContext(), monthMode
                        ? com.solrivex.develop.timer.R.drawable.bg_blue_boder_4dp
                        : com.solrivex.develop.timer.R.drawable.bg_transparent);
                monthTabTextColor = ViewDataBinding.getColorFromResource(this.tvTabMonth, monthMode
                        ? com.solrivex.develop.timer.R.color.white
                        : com.solrivex.develop.timer.R.color.color_unselct_chart);
                // Hidden in day mode. It is applied to tvMarkerCount and tvMarkerWorkoutsLabel.
                unitVisibility = dayMode ? View.GONE : View.VISIBLE;
                // Day tab styling, same resources as the month tab.
                dayTabBackground = AppCompatResources.getDrawable(this.tvTabDay.getContext(), dayMode
                        ? com.solrivex.develop.timer.R.drawable.bg_blue_boder_4dp
                        : com.solrivex.develop.timer.R.drawable.bg_transparent);
                dayTabTextColor = ViewDataBinding.getColorFromResource(this.tvTabDay, dayMode
                        ? com.solrivex.develop.timer.R.color.white
                        : com.solrivex.develop.timer.R.color.color_unselct_chart);
                // Shown for week and month modes and for any other non-zero mode, hidden only in
                // day mode.
                workoutsLabelVisibility = notDayMode ? View.VISIBLE : View.GONE;
                // Week tab styling, same resources as the month tab.
                weekTabBackground = AppCompatResources.getDrawable(this.tvTabWeek.getContext(), weekMode
                        ? com.solrivex.develop.timer.R.drawable.bg_blue_boder_4dp
                        : com.solrivex.develop.timer.R.drawable.bg_transparent);
                weekTabTextColor = ViewDataBinding.getColorFromResource(this.tvTabWeek, weekMode
                        ? com.solrivex.develop.timer.R.color.white
                        : com.solrivex.develop.timer.R.color.color_unselct_chart);
            } else {
                weekTabBackground = null;
                weekTabTextColor = 0;
                workoutsLabelVisibility = 0;
                dayTabBackground = null;
                dayTabTextColor = 0;
                monthTabBackground = null;
                monthTabTextColor = 0;
                unitVisibility = 0;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableInt viewModelPeriodSessionCount = viewModel != null ? viewModel.periodSessionCount : null;
                updateRegistration(6, viewModelPeriodSessionCount);
                // Always a string, "0" when the observable is missing, so tvWorkoutsValue is never
                // set to null while a pass touches it.
                periodSessionCountText = String.valueOf(viewModelPeriodSessionCount != null ? viewModelPeriodSessionCount.get() : 0);
            } else {
                periodSessionCountText = null;
            }
            if ((dirtyFlags & 0x6a0L) != 0) {
                // Slot 7 registration. A missing observable gives 0L, which the period label then
                // formats as the epoch.
                ObservableLong viewModelTimestamp = viewModel != null ? viewModel.timestamp : null;
                updateRegistration(7, viewModelTimestamp);
                timestampValue = viewModelTimestamp != null ? viewModelTimestamp.get() : 0L;
            } else {
                timestampValue = 0L;
            }
            long emptyFlags = dirtyFlags & 0x700L;
            if (emptyFlags != 0) {
                ObservableBoolean viewModelIsEmpty = viewModel != null ? viewModel.isEmpty : null;
                updateRegistration(8, viewModelIsEmpty);
                boolean emptyValue = viewModelIsEmpty != null ? viewModelIsEmpty.get() : false;
                if (emptyFlags != 0) {
                    if(emptyValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // An empty chart shows ivIcon and removes layoutChartBody. Otherwise the reverse,
                // so exactly one of the two is shown.
                iconVisibility = emptyValue ? View.VISIBLE : View.GONE;
                bodyVisibility = emptyValue ? View.GONE : View.VISIBLE;
            } else {
                bodyVisibility = 0;
                iconVisibility = 0;
            }
        } else {
            // No mask bit is set, so none of these defaults is written, since every view block
            // below tests a subset of 0x7ff.
            dayTabTextColor = 0;
            bodyVisibility = 0;
            iconVisibility = 0;
            prevDateAvailableValue = false;
            unitVisibility = 0;
            workoutsLabelVisibility = 0;
            weekTabBackground = null;
            dayTabBackground = null;
            monthTabBackground = null;
            monthTabTextColor = 0;
            nextDateAvailableValue = false;
            periodLabelVisibility = 0;
            footerVisibility = 0;
            countText = null;
            totalTimeValue = 0;
            periodTotalTimeValue = 0;
            periodSessionCountText = null;
            chartModeValue = 0;
            weekTabTextColor = 0;
            chartTime = 0L;
            timestampValue = 0L;
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.layoutChartBody.setVisibility(bodyVisibility);
            this.ivIcon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.layoutChartFooter.setVisibility(footerVisibility);
            // Both dividers follow the footer's visibility, so while no bar is selected their
            // click listeners cannot be reached.
            this.vTotalTimeDivider.setVisibility(footerVisibility);
            this.vSelectTimeDivider.setVisibility(footerVisibility);
            this.tvPeriodLabel.setVisibility(periodLabelVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // Runs on the first pass, on a view-model change and on an isPrevDateAvailable change.
            BindingAdapters.setEnabledDimmed(this.ivPrevDate, prevDateAvailableValue);
        }
        // Runs only on the first pass. The listeners keep working after the view model is replaced
        // because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ivPrevDate.setOnClickListener(mCallback4);
            ImageView imageView = this.ivIcon;
            Drawable emptyChart = AppCompatResources.getDrawable(imageView.getContext(), com.solrivex.develop.timer.R.drawable.empty_chart);
            // Glide is bound to the application object from DateUtilsKt.getApplication() and
            // resizes to the ImageView's width and height at this moment before center-cropping.
            Glide.with(DateUtilsKt.getApplication()).load(emptyChart)
                    .override(imageView.getWidth(), imageView.getHeight()).centerCrop().into(imageView);
            this.ivNextDate.setOnClickListener(mCallback5);
            this.vTotalTimeDivider.setOnClickListener(mCallback6);
            this.vSelectTimeDivider.setOnClickListener(mCallback7);
            this.tvTabDay.setOnClickListener(mCallback1);
            this.tvTabMonth.setOnClickListener(mCallback3);
            // Sets a fixed top margin on the chart header once. The value is named in dp by the
            // adapter's name.
            BindingAdapters.setMarginTopDp(this.tvChartHeader, 6.0F);
            this.tvTabWeek.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Mirrors the previous arrow, driven by isNextDateAvailable through mask 0x610.
            BindingAdapters.setEnabledDimmed(this.ivNextDate, nextDateAvailableValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Tab backgrounds and colours are all rewritten together, so exactly one of the three
            // is highlighted when the mode is 0, 1 or 2.
            this.tvWorkoutsLabel.setVisibility(workoutsLabelVisibility);
            this.tvTabDay.setBackground(dayTabBackground);
            this.tvTabDay.setTextColor(dayTabTextColor);
            this.tvTabMonth.setBackground(monthTabBackground);
            this.tvTabMonth.setTextColor(monthTabTextColor);
            this.tvMarkerCount.setVisibility(unitVisibility);
            this.tvTabWeek.setBackground(weekTabBackground);
            this.tvTabWeek.setTextColor(weekTabTextColor);
            this.tvMarkerWorkoutsLabel.setVisibility(unitVisibility);
        }
        if ((dirtyFlags & 0x6a0L) != 0) {
            // Both Calendar and SimpleDateFormat use the default time zone with US names, so the
            // label follows the device's zone.
            TextView view = this.tvPeriodLabel;
            Calendar calendar = Calendar.getInstance(Locale.US);
            calendar.setTimeInMillis(timestampValue);
            String label = null;
            // Day mode, for example a Tuesday timestamp gives the full weekday, month name, day
            // and year, such as "Tuesday, <Month> 5, <year>".
            if (chartModeValue == 0) {
                label = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US).format(Long.valueOf(timestampValue));
            } else if (chartModeValue == 1) {
                // step back to the Monday of the week
                int stepsBack = 0;
                // Checks for Monday before each step, so at most six steps are taken. A Wednesday
                // goes back two days and breaks on the third pass. A Sunday takes six steps,
                // reaches Monday, and breaks on the seventh pass. Time of day is kept.
                do {
                    stepsBack++;
                    if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
                        break;
                    }
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                } while (stepsBack <= 6);
                // Walks Monday to Sunday and records each day of month. The start month is taken
                // at index 0 and the end month at index 6 before the final advance, which leaves
                // the calendar one day past Sunday.
                String[] days = new String[7];
                String startMonth = "";
                String endMonth = "";
                for (int day = 0; day <= 6; day++) {
                    if (day == 0) {
                        startMonth = new SimpleDateFormat("MMMM", Locale.US)
                                .format(Long.valueOf(calendar.getTimeInMillis()));
                    }
                    if (day == 6) {
                        endMonth = new SimpleDateFormat("MMMM", Locale.US)
                                .format(Long.valueOf(calendar.getTimeInMillis()));
                    }
                    days[day] = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                // back to the last day of the week
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                // Month and year come from the Sunday, so a week that crosses a year boundary
                // shows the later year.
                String monthYear = new SimpleDateFormat("MMMM yyyy", Locale.US)
                        .format(Long.valueOf(calendar.getTimeInMillis()));
                // A week inside one month gives, for example, "3-9 <Month Year>". A week running
                // from the 28th into the next month gives "28 <first month>-3 <second month>
                // <year>".
                label = startMonth.equals(endMonth) ? days[0] + "-" + days[6] + " " + monthYear
                        : days[0] + " " + startMonth + "-" + days[6] + " " + monthYear;
            } else if (chartModeValue == 2) {
                // Round-trips the timestamp through MM/dd/yyyy into a LocalDate, then takes the
                // month's length with the leap-year flag as the last day. February of a leap year
                // gives "1-29 February <year>".
                LocalDate date = LocalDate.parse(new SimpleDateFormat("MM/dd/yyyy", Locale.US)
                        .format(Long.valueOf(timestampValue)), DateTimeFormatter.ofPattern("MM/dd/yyyy"));
                label = "1-" + date.withDayOfMonth(date.getMonth().length(date.isLeapYear())).getDayOfMonth() + " "
                        + new SimpleDateFormat("MMMM yyyy", Locale.US).format(Long.valueOf(timestampValue));
            }
            // Only modes 0 to 2 produce a label, so any other mode leaves the previous text in
            // place.
            if (label != null) {
                view.setText(label);
            }
        }
        if ((dirtyFlags & 0x622L) != 0) {
            // Day mode shows the bar's time through BindingAdapters.setTimeOfDay. Week and month
            // modes show the bar's full date, so the format changes with the mode even when the
            // chart value does not.
            TextView view = this.tvMarkerDate;
            Calendar.getInstance(Locale.US).setTimeInMillis(chartTime);
            if (chartModeValue == 0) {
                BindingAdapters.setTimeOfDay(view, chartTime);
            } else if (chartModeValue == 1 || chartModeValue == 2) {
                view.setText(new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(Long.valueOf(chartTime)));
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.tvWorkoutsValue, periodSessionCountText);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // The period's total comes from the periodTotalTime observable, while the marker's
            // total below comes from the selected HistoryTimer.
            BindingAdapters.setDuration(this.tvTotalTimeValue, periodTotalTimeValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Both marker values come from the same chart snapshot, taken under mask 0x602.
            BindingAdapters.setDuration(this.tvMarkerTotalTime, totalTimeValue);
            TextViewBindingAdapter.setText(this.tvMarkerCount, countText);
        }
    }

}
