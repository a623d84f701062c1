// Stand-in for MPAndroidChart's BarEntry (library not served): a bar made of stacked values; y is their sum.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        this.yVals = vals == null ? new float[0] : vals.clone();
    }

    public float[] getYVals() { return yVals.clone(); }

    private static float sum(float[] vals) {
        float s = 0f;
        if (vals != null) for (float v : vals) s += v;
        return s;
    }
}
