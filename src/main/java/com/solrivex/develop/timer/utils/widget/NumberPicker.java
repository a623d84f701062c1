package com.solrivex.develop.timer.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The number wheel of the pick-time screen; NumberPickerUtils sets its range and value.
 */
public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
