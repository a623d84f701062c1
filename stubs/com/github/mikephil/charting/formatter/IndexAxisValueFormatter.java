// Stand-in for MPAndroidChart's IndexAxisValueFormatter (library not served): label i for x value i.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import java.util.Collection;

/**
 * Fractional values round to the nearest label in this stub; MPAndroidChart returns "" when
 * rounding and truncating differ.
 */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(String[] labels) {
        this.labels = labels == null ? new String[0] : labels.clone();
    }

    public IndexAxisValueFormatter(Collection<String> labels) {
        this(labels == null ? null : labels.toArray(new String[0]));
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= labels.length || labels[index] == null) return "";
        return labels[index];
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
