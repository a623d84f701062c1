/*
 * Holds typed references to the views of the chart screen layout: a CombinedChart, three
 * ConstraintLayouts, two BPImageViewRipple views, an ImageView, two LinearLayouts and a set of
 * TextView and MaterialTextView labels, plus a ChartViewModel variable. An implementing subclass
 * supplies every view through the constructor and defines setViewModel, while callers reach the
 * views directly through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.textview.MaterialTextView;
import com.solrivex.develop.timer.ui.chart.ChartViewModel;
import com.solrivex.develop.timer.utils.widget.BPImageViewRipple;

/**
 * Base for the chart fragment layout. The 24 view references are final and are set once by the
 * constructor. mViewModel is the one mutable field.
 */
public abstract class ChartFragmentBinding extends ViewDataBinding {
    public final CombinedChart barChat;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout layoutChartBody;
    public final ConstraintLayout layoutChartFooter;
    public final BPImageViewRipple ivPrevDate;
    public final ImageView ivIcon;
    public final BPImageViewRipple ivNextDate;
    public final LinearLayout llMarker;
    public final LinearLayout llSelectTime;
    public final TextView tvPeriodLabel;
    public final TextView vTotalTime;
    public final MaterialTextView tvMarkerDate;
    public final MaterialTextView tvTabDay;
    public final TextView tvSec;
    public final TextView tvWorkoutsValue;
    public final TextView tvChartHeader;
    public final TextView tvTotalTimeValue;
    public final TextView tvMarkerTotalTime;
    public final TextView tvMarkerCount;
    public final MaterialTextView tvTabWeek;
    public final TextView tvMarkerWorkoutsLabel;
    public final TextView tvTabMonth;
    public final TextView vTotalTimeChart;
    public final TextView vTotalTimeCompleted;
    /**
     * Not set by the constructor, so it reads null until something assigns it; being public and
     * non-final, any caller can also write it directly.
     */
    public ChartViewModel mViewModel;
    /**
     * Arguments are positional and must follow the field order. The three ConstraintLayout
     * parameters sit side by side and most of the rest are TextViews, so swapping two of the same
     * type still compiles but binds a field to the wrong view.
     */
    public ChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CombinedChart barChat, ConstraintLayout rootLayout, ConstraintLayout layoutChartBody,
        ConstraintLayout layoutChartFooter, BPImageViewRipple ivPrevDate, ImageView ivIcon,
        BPImageViewRipple ivNextDate, LinearLayout llMarker, LinearLayout llSelectTime,
        TextView tvPeriodLabel, TextView vTotalTime, MaterialTextView tvMarkerDate,
        MaterialTextView tvTabDay, TextView tvSec, TextView tvWorkoutsValue,
        TextView tvChartHeader, TextView tvTotalTimeValue, TextView tvMarkerTotalTime, TextView tvMarkerCount,
        MaterialTextView tvTabWeek, TextView tvMarkerWorkoutsLabel, TextView tvTabMonth,
        TextView vTotalTimeChart, TextView vTotalTimeCompleted) {
        // Java requires this call first, so ViewDataBinding is ready before any field is assigned;
        // _localFieldCount tells it how many observable fields this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChat = barChat;
        this.rootLayout = rootLayout;
        this.layoutChartBody = layoutChartBody;
        this.layoutChartFooter = layoutChartFooter;
        this.ivPrevDate = ivPrevDate;
        this.ivIcon = ivIcon;
        this.ivNextDate = ivNextDate;
        this.llMarker = llMarker;
        this.llSelectTime = llSelectTime;
        this.tvPeriodLabel = tvPeriodLabel;
        this.vTotalTime = vTotalTime;
        this.tvMarkerDate = tvMarkerDate;
        this.tvTabDay = tvTabDay;
        this.tvSec = tvSec;
        this.tvWorkoutsValue = tvWorkoutsValue;
        this.tvChartHeader = tvChartHeader;
        this.tvTotalTimeValue = tvTotalTimeValue;
        this.tvMarkerTotalTime = tvMarkerTotalTime;
        this.tvMarkerCount = tvMarkerCount;
        this.tvTabWeek = tvTabWeek;
        this.tvMarkerWorkoutsLabel = tvMarkerWorkoutsLabel;
        this.tvTabMonth = tvTabMonth;
        this.vTotalTimeChart = vTotalTimeChart;
        this.vTotalTimeCompleted = vTotalTimeCompleted;
    }

    /**
     * Abstract, so storing the ChartViewModel and refreshing views from it is left to the
     * implementing class.
     */
    public abstract void setViewModel(ChartViewModel viewModel);
}
