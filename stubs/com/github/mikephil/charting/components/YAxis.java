// Stand-in for MPAndroidChart's YAxis (library not served): a vertical axis on the left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() { return side; }

    @Override
    protected float space(float range) {
        return range * 0.1f;
    }
}
