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
    public final ConstraintLayout layoutChartHeader;
    public final ConstraintLayout layoutChartBody;
    public final ConstraintLayout layoutChartFooter;
    public final BPImageViewRipple ivLeftAction;
    public final ImageView ivIcon;
    public final BPImageViewRipple ivRightAction;
    public final LinearLayout llLeft;
    public final LinearLayout llRight;
    public final TextView tvLabelTop;
    public final TextView tvLabelBottom;
    public final MaterialTextView tvStatLeft;
    public final MaterialTextView tvStatRight;
    public final TextView tvAxisLeft;
    public final TextView tvAxisRight;
    public final TextView tvValueLeft;
    public final TextView tvValueRight;
    public final TextView tvUnitLeft;
    public final TextView tvUnitRight;
    public final MaterialTextView tvChartTitle;
    public final TextView tvSubtitleLeft;
    public final TextView tvSubtitleRight;
    public final TextView tvFooterLeft;
    public final TextView tvFooterRight;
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
        CombinedChart chart, ConstraintLayout layoutChartHeader, ConstraintLayout layoutChartBody,
        ConstraintLayout layoutChartFooter, BPImageViewRipple ivLeftAction, ImageView ivIcon,
        BPImageViewRipple ivRightAction, LinearLayout llLeft, LinearLayout llRight,
        TextView tvLabelTop, TextView tvLabelBottom, MaterialTextView tvStatLeft,
        MaterialTextView tvStatRight, TextView tvAxisLeft, TextView tvAxisRight,
        TextView tvValueLeft, TextView tvValueRight, TextView tvUnitLeft, TextView tvUnitRight,
        MaterialTextView tvChartTitle, TextView tvSubtitleLeft, TextView tvSubtitleRight,
        TextView tvFooterLeft, TextView tvFooterRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.layoutChartHeader = layoutChartHeader;
        this.layoutChartBody = layoutChartBody;
        this.layoutChartFooter = layoutChartFooter;
        this.ivLeftAction = ivLeftAction;
        this.ivIcon = ivIcon;
        this.ivRightAction = ivRightAction;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvLabelTop = tvLabelTop;
        this.tvLabelBottom = tvLabelBottom;
        this.tvStatLeft = tvStatLeft;
        this.tvStatRight = tvStatRight;
        this.tvAxisLeft = tvAxisLeft;
        this.tvAxisRight = tvAxisRight;
        this.tvValueLeft = tvValueLeft;
        this.tvValueRight = tvValueRight;
        this.tvUnitLeft = tvUnitLeft;
        this.tvUnitRight = tvUnitRight;
        this.tvChartTitle = tvChartTitle;
        this.tvSubtitleLeft = tvSubtitleLeft;
        this.tvSubtitleRight = tvSubtitleRight;
        this.tvFooterLeft = tvFooterLeft;
        this.tvFooterRight = tvFooterRight;
    }

    /** The names the chart fragment reads: the chart, the label that follows the marker, and its bounds. */
    public CombinedChart getBarChat() {
        return chart;
    }

    public LinearLayout getLabels() {
        return llLeft;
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
