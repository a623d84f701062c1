// Stand-in for MPAndroidChart's DataSet (library not served): entries plus the style shared by bar and line sets.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.YAxis;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a set's entries, label and the style shared by bar and line sets; getColor(index) wraps
 * the index around the colour list, so any non-negative index picks a colour.
 */
public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(List.of(Color.DKGRAY));
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;
    private float formSize = 8f;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public String getLabel() { return label; }
    public int getEntryCount() { return entries.size(); }
    public T getEntryForIndex(int index) { return entries.get(index); }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) {
        // A null or empty list becomes a single black entry here, while the library's setter
        // stores the given list as it is.
        this.colors = colors == null || colors.isEmpty() ? new ArrayList<>(List.of(Color.BLACK)) : colors;
    }

    public int getColor() { return colors.get(0); }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setColor(int color) { colors = new ArrayList<>(List.of(color)); }
    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }
    public void setAxisDependency(YAxis.AxisDependency d) { axisDependency = d; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    /** Value text size in sp. */
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float sp) { valueTextSize = sp; }
    /** Legend form size in dp (the legend is not drawn). */
    public float getFormSize() { return formSize; }
    public void setFormSize(float dp) { formSize = dp; }
}
