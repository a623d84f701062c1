// Stand-in for MPAndroidChart's IBarDataSet (library not served): what the chart reads from a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();
    BarEntry getEntryForIndex(int index);
    int getColor(int index);
    int getHighLightColor();
    YAxis.AxisDependency getAxisDependency();
    boolean isDrawValuesEnabled();
    boolean isHighlightEnabled();
    int getValueTextColor();
    float getValueTextSize();
}
