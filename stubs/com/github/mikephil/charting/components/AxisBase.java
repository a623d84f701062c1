// Stand-in for MPAndroidChart's AxisBase (library not served): range, labels, lines and formatter settings of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int axisLineColor = Color.GRAY;
    private DashPathEffect gridDash;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    /** Draws the grid lines dashed: dash and gap lengths and the phase, in pixels. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() { return gridDash; }
    /** The fixed minimum if one was set, otherwise the one found by {@link #calculate}. */
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    public float getGranularity() { return granularity; }
    public void setGranularity(float granularity) { this.granularity = granularity; granularityEnabled = true; }
    public boolean isGranularityEnabled() { return granularityEnabled; }
    public void setGranularityEnabled(boolean enabled) { granularityEnabled = enabled; }
    public int getLabelCount() { return labelCount; }
    public void setLabelCount(int count) { labelCount = Math.max(2, count); }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) valueFormatter = new ValueFormatter() { };
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    /** Sets the range from the data, keeping any fixed minimum or maximum. */
    public void calculate(float dataMin, float dataMax) {
        if (dataMin > dataMax) { dataMin = 0f; dataMax = 1f; }
        float space = space(dataMax - dataMin);
        float min = customMin ? axisMinimum : dataMin - space;
        float max = customMax ? axisMaximum : dataMax + space;
        if (max - min <= 0f) {
            if (customMax) min = max - 1f; else max = min + 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    /** Room left beyond the data at each end when no fixed limit is set. */
    protected abstract float space(float range);
}
