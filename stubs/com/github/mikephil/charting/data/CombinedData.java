// Stand-in for MPAndroidChart's CombinedData (library not served): bar data and line data for one chart.
package com.github.mikephil.charting.data;

public class CombinedData {
    private BarData barData;
    private LineData lineData;

    public CombinedData() { }

    public void setData(BarData data) { barData = data; }
    public void setData(LineData data) { lineData = data; }

    public BarData getBarData() { return barData; }
    public LineData getLineData() { return lineData; }
}
