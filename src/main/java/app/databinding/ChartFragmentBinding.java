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
    public final CombinedChart chart;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout layoutChartBody;
    public final ConstraintLayout layoutChartFooter;
    public final BPImageViewRipple ivLeftAction;
    public final ImageView ivIcon;
    public final BPImageViewRipple ivRightAction;
    public final LinearLayout llMarker;
    public final LinearLayout llSelectTime;
    public final TextView tvPeriodLabel;
    public final TextView vTotalTime;
    public final MaterialTextView tvMarkerDate;
    public final MaterialTextView tvStatRight;
    public final TextView tvSec;
    public final TextView tvAxisRight;
    public final TextView tvChartHeader;
    public final TextView tvValueRight;
    public final TextView tvUnitLeft;
    public final TextView tvMarkerCount;
    public final MaterialTextView tvChartTitle;
    public final TextView tvMarkerWorkoutsLabel;
    public final TextView tvSubtitleRight;
    public final TextView vTotalTimeChart;
    public final TextView vTotalTimeCompleted;
    /**
     * Public and not final. Nothing in this class assigns it, so it is null until something else
     * does.
     */
    public ChartViewModel mViewModel;
    /**
     * Parameters are grouped by screen area rather than sorted by name. Twelve TextViews, three
     * MaterialTextViews, three ConstraintLayouts, two BPImageViewRipples and two LinearLayouts
     * share types with nearby parameters. A swapped pair compiles and silently binds the wrong
     * view.
     */
    public ChartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CombinedChart chart, ConstraintLayout rootLayout, ConstraintLayout layoutChartBody,
        ConstraintLayout layoutChartFooter, BPImageViewRipple ivLeftAction, ImageView ivIcon,
        BPImageViewRipple ivRightAction, LinearLayout llMarker, LinearLayout llSelectTime,
        TextView tvPeriodLabel, TextView vTotalTime, MaterialTextView tvMarkerDate,
        MaterialTextView tvStatRight, TextView tvSec, TextView tvAxisRight,
        TextView tvChartHeader, TextView tvValueRight, TextView tvUnitLeft, TextView tvMarkerCount,
        MaterialTextView tvChartTitle, TextView tvMarkerWorkoutsLabel, TextView tvSubtitleRight,
        TextView vTotalTimeChart, TextView vTotalTimeCompleted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.rootLayout = rootLayout;
        this.layoutChartBody = layoutChartBody;
        this.layoutChartFooter = layoutChartFooter;
        this.ivLeftAction = ivLeftAction;
        this.ivIcon = ivIcon;
        this.ivRightAction = ivRightAction;
        this.llMarker = llMarker;
        this.llSelectTime = llSelectTime;
        this.tvPeriodLabel = tvPeriodLabel;
        this.vTotalTime = vTotalTime;
        this.tvMarkerDate = tvMarkerDate;
        this.tvStatRight = tvStatRight;
        this.tvSec = tvSec;
        this.tvAxisRight = tvAxisRight;
        this.tvChartHeader = tvChartHeader;
        this.tvValueRight = tvValueRight;
        this.tvUnitLeft = tvUnitLeft;
        this.tvMarkerCount = tvMarkerCount;
        this.tvChartTitle = tvChartTitle;
        this.tvMarkerWorkoutsLabel = tvMarkerWorkoutsLabel;
        this.tvSubtitleRight = tvSubtitleRight;
        this.vTotalTimeChart = vTotalTimeChart;
        this.vTotalTimeCompleted = vTotalTimeCompleted;
    }

    /** The names the chart fragment reads: the chart, the label that follows the marker, and its bounds. */
    public CombinedChart getBarChat() {
        return chart;
    }

    public LinearLayout getLabels() {
        return llMarker;
    }

    public ConstraintLayout getChartContainer() {
        return layoutChartBody;
    }
    /**
     * Subclasses decide how the value is stored and applied to the views; this class only declares
     * the setter.
     */
    public abstract void setViewModel(ChartViewModel viewModel);
}
