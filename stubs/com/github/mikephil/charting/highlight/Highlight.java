// Stand-in for MPAndroidChart's Highlight (library not served): the selected value and where the chart drew it.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private float xPx = Float.NaN, yPx = Float.NaN;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    /** Pixel position of the highlighted value (bar centre x, bar top y) at the last layout. */
    public float getXPx() { return xPx; }
    public float getYPx() { return yPx; }
    /** Pixel point the marker is drawn at: the same point. */
    public float getDrawX() { return xPx; }
    public float getDrawY() { return yPx; }
    /** Records where the chart placed this value; called by the chart on each draw. */
    public void setDraw(float x, float y) { xPx = x; yPx = y; }
}
