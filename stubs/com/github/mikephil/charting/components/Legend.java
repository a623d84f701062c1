// Stand-in for MPAndroidChart's Legend (library not served): layout settings only; the app disables it and it is not drawn.
package com.github.mikephil.charting.components;

/**
 * Holds legend layout settings without drawing anything; each enum here has a single constant,
 * unlike the library's fuller sets.
 */
public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { CENTER }
    public enum LegendOrientation { HORIZONTAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean wordWrap;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public boolean isWordWrapEnabled() { return wordWrap; }
    public void setWordWrapEnabled(boolean enabled) { wordWrap = enabled; }
}
