// Stand-in for MPAndroidChart's XAxis (library not served): the horizontal axis and where its labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /** BOTTOM puts labels under the axis line, BOTTOM_INSIDE above it, inside the plot. */
    public enum XAxisPosition { BOTTOM, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public XAxisPosition getPosition() { return position; }
    public void setPosition(XAxisPosition position) { this.position = position; }

    @Override
    protected float space(float range) {
        return 0.5f;
    }
}
