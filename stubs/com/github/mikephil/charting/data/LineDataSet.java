// Stand-in for MPAndroidChart's LineDataSet (library not served): a straight polyline with optional circles.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import java.util.List;

/**
 * Holds a line set's style settings (width, circles and their holes, fill and mode), with widths
 * and radii in dp.
 */
public class LineDataSet extends DataSet<Entry> {

    /**
     * Only LINEAR exists in this stub; the library's Mode also offers stepped and bezier curve
     * modes.
     */
    public enum Mode { LINEAR }

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private int circleColor = Color.DKGRAY;
    private int circleHoleColor = Color.WHITE;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private int fillColor = Color.DKGRAY;
    private Drawable fillDrawable;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Line width in dp. */
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float dp) { lineWidth = dp; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    public int getCircleColor() { return circleColor; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleHoleColor() { return circleHoleColor; }
    public void setCircleHoleColor(int color) { circleHoleColor = color; }
    /** Radii in dp. */
    public float getCircleRadius() { return circleRadius; }
    public void setCircleRadius(float dp) { circleRadius = dp; }
    public float getCircleHoleRadius() { return circleHoleRadius; }
    public void setCircleHoleRadius(float dp) { circleHoleRadius = dp; }
    /** Fill settings are kept but not drawn: the app never turns the fill on. */
    public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setFillDrawable(Drawable d) { fillDrawable = d; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
}
