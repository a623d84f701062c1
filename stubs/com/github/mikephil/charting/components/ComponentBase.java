// Stand-in for MPAndroidChart's ComponentBase (library not served): enabled flag, offsets (dp) and text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float xOffset = 5f;
    private float yOffset = 5f;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    /** Horizontal gap in dp. */
    public float getXOffset() { return xOffset; }
    public void setXOffset(float dp) { xOffset = dp; }
    /** Vertical shift in dp. */
    public float getYOffset() { return yOffset; }
    public void setYOffset(float dp) { yOffset = dp; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    /** Label text size in sp. */
    public float getTextSize() { return textSize; }
}
