// Stand-in for MPAndroidChart's IMarker (library not served): a view drawn by the chart at the highlighted value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Shift from the highlighted point to the marker's top-left corner, in pixels. */
    MPPointF getOffset();
    /** Called before each draw with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);
    /** Draws the marker for the point (posX, posY) in chart pixels. */
    void draw(Canvas canvas, float posX, float posY);
}
