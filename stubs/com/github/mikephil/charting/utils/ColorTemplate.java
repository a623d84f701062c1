// Stand-in for MPAndroidChart's ColorTemplate (library not served): turns a colour array into a list.
package com.github.mikephil.charting.utils;

import java.util.ArrayList;
import java.util.List;

public final class ColorTemplate {

    private ColorTemplate() { }

    public static List<Integer> createColors(int[] colors) {
        List<Integer> list = new ArrayList<>(colors.length);
        for (int c : colors) list.add(c);
        return list;
    }
}
