// Stand-in for MPAndroidChart's CombinedChart (library not served): a View that draws bars and lines on two Y axes, with tap-to-highlight and a marker.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.components.*;
import com.github.mikephil.charting.data.*;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends Chart directly, while the library's CombinedChart extends BarLineChartBase, so its
 * viewport, zoom and offset methods are absent here.
 */
public class CombinedChart extends Chart {

    /**
     * Only bars and lines exist here; the library's draw order also lists bubble, candle and
     * scatter.
     */
    public enum DrawOrder { BAR, LINE }

    private static final int GRID_BACKGROUND = Color.rgb(245, 245, 245);
    private static final int BAR_SHADOW = Color.LTGRAY;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The legend and description are kept only for their getters and are never drawn, unlike the
     * library, which draws both when enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    /**
     * Bar values are always formatted by this default formatter, whereas the library uses each
     * data set's own value formatter.
     */
    private final ValueFormatter valueFormatter = new ValueFormatter() { };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final int touchSlop;

    private CombinedData data;
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    private Highlight highlighted;
    private String noDataText = "No data";
    private boolean drawGridBackground = true;
    private boolean drawBarShadow;
    private boolean highlightFullBar;
    private boolean drawValueAboveBar = true;
    private float phaseY = 1f;
    private ValueAnimator animator;
    private float downX, downY;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        axisLeft.setYOffset(0f);
        axisRight.setYOffset(0f);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; invalidate(); }
    public void setNoDataText(String text) { noDataText = text == null ? "" : text; invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    /** Bars here hold a single value each, so the whole bar is always highlighted. */
    public boolean isHighlightFullBarEnabled() { return highlightFullBar; }
    public void setHighlightFullBarEnabled(boolean enabled) { highlightFullBar = enabled; }
    /** Zoom gestures are not provided (the chart always shows the whole range); the app turns them off. */
    public void setPinchZoom(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public DrawOrder[] getDrawOrder() { return drawOrder.clone(); }
    public void setDrawOrder(DrawOrder[] order) { drawOrder = order == null ? new DrawOrder[0] : order.clone(); }

    public CombinedData getData() { return data; }
    /** New data drops the current highlight. */
    public void setData(CombinedData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public BarData getBarData() { return data == null ? null : data.getBarData(); }
    /** Grows the values from 0 to their full height over the given time. */
    public void animateY(int durationMillis) {
        if (animator != null) animator.cancel();
        // The default ValueAnimator interpolator eases in and out, whereas the library's animateY
        // with only a duration runs linearly.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    /** Highlights the bar named by h (null clears); the listener is told only when callListener is true. */
    public void highlightValue(Highlight h, boolean callListener) {
        BarEntry e = h == null ? null : entryFor(h);
        highlighted = e == null ? null : h;
        if (callListener && listener != null) {
            if (highlighted == null) listener.onNothingSelected();
            else listener.onValueSelected(e, highlighted);
        }
        invalidate();
    }

    private BarEntry entryFor(Highlight h) {
        BarData bars = getBarData();
        if (bars == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= bars.getDataSets().size()) return null;
        IBarDataSet set = bars.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            if (Math.abs(e.getX() - h.getX()) < 1e-3f) return e;
        }
        return null;
    }

    /** A tap (press and release without moving) selects the bar under it, or clears the selection. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (data == null) return super.onTouchEvent(ev);
        // Only taps are handled; the library's chart also drags, flings and zooms on double tap.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.hypot(ev.getX() - downX, ev.getY() - downY) <= touchSlop) {
            performClick();
            highlightValue(highlightAt(ev.getX(), ev.getY()), true);
        }
        return true;
    }

    /** The bar whose x slot contains the tapped pixel, or null. */
    private Highlight highlightAt(float px, float py) {
        BarData bars = getBarData();
        if (bars == null || content.width() <= 0 || !content.contains(px, py)) return null;
        float x = xAxis.getAxisMinimum() + (px - content.left) / content.width() * xRange();
        Highlight best = null;
        float bestDist = 0.5f;
        // Only bar data sets are searched, so line points can never be highlighted, while the
        // library also highlights line entries.
        for (int s = 0; s < bars.getDataSets().size(); s++) {
            IBarDataSet set = bars.getDataSets().get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float d = Math.abs(e.getX() - x);
                if (d <= bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            setText(Color.GRAY, 12f, Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        calculateRanges();
        List<Float> leftValues = yValues(axisLeft);
        List<Float> rightValues = yValues(axisRight);
        layoutContent(leftValues, rightValues);
        if (content.width() <= 0 || content.height() <= 0) return;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND);
            canvas.drawRect(content, paint);
        }
        List<Float> xValues = xValues();
        drawGrid(canvas, xValues, leftValues, rightValues);

        int save = canvas.save();
        canvas.clipRect(content);
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR) drawBars(canvas);
            else drawLines(canvas);
        }
        canvas.restoreToCount(save);
        drawAxes(canvas, xValues, leftValues, rightValues);
        drawMarker(canvas);
    }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    private void setText(int color, float sizeSp, Paint.Align align) {
        text.setColor(color);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        text.setTextAlign(align);
    }

    private float xRange() { return xAxis.getAxisMaximum() - xAxis.getAxisMinimum(); }
    private float xPx(float x) { return content.left + (x - xAxis.getAxisMinimum()) / xRange() * content.width(); }

    private float yPx(float y, YAxis.AxisDependency side) {
        YAxis a = side == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        float range = a.getAxisMaximum() - a.getAxisMinimum();
        return content.bottom - (y - a.getAxisMinimum()) / range * content.height();
    }

    private void calculateRanges() {
        float[] x = {Float.MAX_VALUE, -Float.MAX_VALUE}, left = x.clone(), right = x.clone();
        if (data.getBarData() != null) for (IBarDataSet set : data.getBarData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) widen(x, left, right, set.getEntryForIndex(i), set.getAxisDependency(), true);
        }
        if (data.getLineData() != null) for (LineDataSet set : data.getLineData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) widen(x, left, right, set.getEntryForIndex(i), set.getAxisDependency(), false);
        }
        xAxis.calculate(x[0], x[1]);
        axisLeft.calculate(left[0], left[1]);
        axisRight.calculate(right[0], right[1]);
    }

    /** Grows the {min, max} ranges by one entry; bars grow from zero, so zero joins their y range. */
    private static void widen(float[] x, float[] left, float[] right, Entry e, YAxis.AxisDependency side, boolean bar) {
        float[] y = side == YAxis.AxisDependency.RIGHT ? right : left;
        x[0] = Math.min(x[0], e.getX());
        x[1] = Math.max(x[1], e.getX());
        y[0] = Math.min(y[0], bar ? Math.min(0f, e.getY()) : e.getY());
        y[1] = Math.max(y[1], bar ? Math.max(0f, e.getY()) : e.getY());
    }

    /** Label values at a rounded step (1, 2 or 5 times a power of ten) giving about labelCount labels. */
    private List<Float> yValues(YAxis a) {
        List<Float> values = new ArrayList<>();
        float min = a.getAxisMinimum(), max = a.getAxisMaximum();
        double raw = (max - min) / (a.getLabelCount() - 1);
        if (!(raw > 0)) return values;
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double step = (norm < 1.5 ? 1 : norm < 3 ? 2 : norm < 7 ? 5 : 10) * mag;
        if (a.isGranularityEnabled()) step = Math.max(step, a.getGranularity());
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-3; v += step) values.add((float) v);
        return values;
    }

    /** X label positions: every granularity step with a non-empty label, thinned to labelCount and to fit. */
    private List<Float> xValues() {
        List<Float> all = new ArrayList<>();
        float g = xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float max = xAxis.getAxisMaximum();
        setText(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
        float widest = 0f;
        for (double v = Math.ceil(xAxis.getAxisMinimum() / g) * g; v <= max + g * 1e-3; v += g) {
            String label = xAxis.getValueFormatter().getAxisLabel((float) v, xAxis);
            if (label == null || label.isEmpty()) continue;
            all.add((float) v);
            widest = Math.max(widest, text.measureText(label));
        }
        int step = Math.max(1, (int) Math.ceil(all.size() / (double) xAxis.getLabelCount()));
        float unitPx = content.width() / xRange() * g;
        while (step < all.size() && step * unitPx < widest + dp(4)) step++;
        List<Float> shown = new ArrayList<>();
        for (int i = 0; i < all.size(); i += step) shown.add(all.get(i));
        return shown;
    }

    private boolean showLabels(AxisBase a) { return a.isEnabled() && a.isDrawLabelsEnabled(); }

    private void layoutContent(List<Float> leftValues, List<Float> rightValues) {
        float pad = dp(10);
        float left = pad, right = pad, bottom = pad;
        if (showLabels(axisLeft)) left += widest(axisLeft, leftValues) + dp(axisLeft.getXOffset());
        if (showLabels(axisRight)) right += widest(axisRight, rightValues) + dp(axisRight.getXOffset());
        if (showLabels(xAxis) && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            setText(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
            Paint.FontMetrics fm = text.getFontMetrics();
            bottom += fm.descent - fm.ascent + dp(xAxis.getYOffset());
        }
        content.set(left, pad, getWidth() - right, getHeight() - bottom);
    }

    private float widest(YAxis a, List<Float> values) {
        setText(a.getTextColor(), a.getTextSize(), Paint.Align.LEFT);
        float w = 0f;
        for (float v : values) w = Math.max(w, text.measureText(a.getValueFormatter().getAxisLabel(v, a)));
        return w;
    }

    private void drawGrid(Canvas canvas, List<Float> xValues, List<Float> leftValues, List<Float> rightValues) {
        Path path = new Path();
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xValues) { path.moveTo(xPx(v), content.top); path.lineTo(xPx(v), content.bottom); }
            strokeGrid(canvas, path, xAxis);
        }
        for (YAxis a : new YAxis[] {axisLeft, axisRight}) {
            if (!a.isEnabled() || !a.isDrawGridLinesEnabled()) continue;
            path = new Path();
            for (float v : a == axisLeft ? leftValues : rightValues) {
                float y = yPx(v, a.getAxisDependency());
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
            }
            strokeGrid(canvas, path, a);
        }
    }

    /**
     * Grid lines always get light grey and a 1 dp width, while the library takes both from the
     * axis's grid colour and grid line width.
     */
    private void strokeGrid(Canvas canvas, Path path, AxisBase a) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(dp(1));
        paint.setPathEffect(a.getGridDashPathEffect());
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void drawBars(Canvas canvas) {
        BarData bars = data.getBarData();
        if (bars == null) return;
        float half = bars.getBarWidth() / 2f;
        for (int s = 0; s < bars.getDataSets().size(); s++) {
            IBarDataSet set = bars.getDataSets().get(s);
            YAxis.AxisDependency side = set.getAxisDependency();
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = xPx(e.getX() - half), r = xPx(e.getX() + half);
                if (drawBarShadow) {
                    // The shadow colour is fixed here; the library takes it from each data set's
                    // bar shadow colour.
                    paint.setColor(BAR_SHADOW);
                    canvas.drawRect(l, content.top, r, content.bottom, paint);
                }
                float top = yPx(e.getY() * phaseY, side), base = yPx(0f, side);
                boolean lit = highlighted != null && highlighted.getDataSetIndex() == s
                        && Math.abs(highlighted.getX() - e.getX()) < 1e-3f;
                paint.setColor(lit ? set.getHighLightColor() : set.getColor(i));
                canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    setText(set.getValueTextColor(), set.getValueTextSize(), Paint.Align.CENTER);
                    Paint.FontMetrics fm = text.getFontMetrics();
                    float y = drawValueAboveBar ? top - dp(4.5f) - fm.descent : top + dp(4.5f) - fm.ascent;
                    canvas.drawText(valueFormatter.getFormattedValue(e.getY()), (l + r) / 2f, y, text);
                }
            }
        }
    }

    private void drawLines(Canvas canvas) {
        LineData lines = data.getLineData();
        if (lines == null) return;
        for (LineDataSet set : lines.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            float[] xs = new float[n], ys = new float[n];
            // Points are joined by straight segments only and no values are written, while the
            // library also draws cubic, stepped and filled lines and line values when enabled.
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xPx(e.getX());
                ys[i] = yPx(e.getY() * phaseY, set.getAxisDependency());
                if (i == 0) path.moveTo(xs[i], ys[i]); else path.lineTo(xs[i], ys[i]);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            if (n > 1) canvas.drawPath(path, paint);
            if (!set.isDrawCirclesEnabled() || set.getCircleRadius() <= 0) continue;
            paint.setStyle(Paint.Style.FILL);
            boolean hole = set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() > 0
                    && set.getCircleHoleRadius() < set.getCircleRadius();
            for (int i = 0; i < n; i++) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                if (hole) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleHoleRadius()), paint);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas, List<Float> xValues, List<Float> leftValues, List<Float> rightValues) {
        paint.setStyle(Paint.Style.STROKE);
        // Axis lines are always 1 dp wide here, whereas the library uses each axis's own axis line
        // width.
        paint.setStrokeWidth(dp(1));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isEnabled() && axisRight.isDrawAxisLineEnabled()) {
            paint.setColor(axisRight.getAxisLineColor());
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
        if (showLabels(xAxis)) {
            setText(xAxis.getTextColor(), xAxis.getTextSize(), Paint.Align.CENTER);
            Paint.FontMetrics fm = text.getFontMetrics();
            // Any position other than BOTTOM puts the labels just inside the bottom edge, whereas
            // the library places TOP labels above the chart and supports both-sided and inside
            // positions.
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + dp(xAxis.getYOffset()) - fm.ascent
                    : content.bottom - dp(xAxis.getYOffset()) - fm.descent;
            for (float v : xValues) canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), xPx(v), y, text);
        }
        drawYLabels(canvas, axisLeft, leftValues, Paint.Align.RIGHT, content.left - dp(axisLeft.getXOffset()));
        drawYLabels(canvas, axisRight, rightValues, Paint.Align.LEFT, content.right + dp(axisRight.getXOffset()));
    }

    private void drawYLabels(Canvas canvas, YAxis a, List<Float> values, Paint.Align align, float x) {
        if (!showLabels(a)) return;
        setText(a.getTextColor(), a.getTextSize(), align);
        Paint.FontMetrics fm = text.getFontMetrics();
        float centre = -(fm.ascent + fm.descent) / 2f + dp(a.getYOffset());
        for (float v : values) {
            canvas.drawText(a.getValueFormatter().getAxisLabel(v, a), x, yPx(v, a.getAxisDependency()) + centre, text);
        }
    }

    /** Records the highlighted bar's top centre on the Highlight and draws the marker there. */
    private void drawMarker(Canvas canvas) {
        if (highlighted == null) return;
        BarEntry e = entryFor(highlighted);
        if (e == null) return;
        IBarDataSet set = data.getBarData().getDataSets().get(highlighted.getDataSetIndex());
        float x = xPx(e.getX());
        float y = Math.max(content.top, Math.min(content.bottom, yPx(e.getY() * phaseY, set.getAxisDependency())));
        highlighted.setDraw(x, y);
        if (marker != null) {
            marker.refreshContent(e, highlighted);
            marker.draw(canvas, x, y);
        }
    }
}
