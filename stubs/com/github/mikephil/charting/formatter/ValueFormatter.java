// Stand-in for MPAndroidChart's ValueFormatter (library not served): turns axis and data values into text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.##");

    /** Plain number: no decimals for whole values, at most two otherwise. */
    public String getFormattedValue(float value) {
        return format.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
