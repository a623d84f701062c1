/*
 * Image view whose rippleClickable attribute, defaulting to true, sets both clickability and a
 * ripple background from a drawable resource. When it is false, the view is not clickable and
 * keeps whatever background it already had.
 */
package com.solrivex.develop.timer.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.solrivex.develop.timer.R;

import kotlin.jvm.internal.Intrinsics;

public final class BPImageViewRipple extends AppCompatImageView {

    public BPImageViewRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // attrs must be non-null, as checked above. The array is recycled straight after the one
        // read.
        TypedArray typedArray = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.GPSImageView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.theme.obtainStyledAttributes(attrs, R.styleable.GPSImageView, 0, 0)");
        boolean clickable = typedArray.getBoolean(R.styleable.GPSImageView_rippleClickable, true);
        typedArray.recycle();
        this.setClickable(clickable);
        if (clickable) {
            this.setBackgroundResource(R.drawable.ripple_press_imv);
        }

    }
}
