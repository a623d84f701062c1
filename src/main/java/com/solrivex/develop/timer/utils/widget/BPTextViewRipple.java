package com.solrivex.develop.timer.utils.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class BPTextViewRipple extends AppCompatTextView {

    // The ripple set by the last call. A later call that finds it still in place keeps it.
    private RippleDrawable ripple;

    /**
     * The ripple is added only once a click listener is set. The existing background becomes the
     * ripple's content, so it stays visible under the press effect.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Drawable background = this.getBackground();
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(this, "view");
        if (background == null) {
            // fall back to the theme's selectable item background
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            background = context.getDrawable(typedValue.resourceId);
        }

        try {
            // With a null mask the ripple is bounded by the content drawable. Failures are printed
            // and the listener is still set below.
            // A repeated call (a rebind) keeps the ripple it set, so ripples never nest.
            if (background != this.ripple) {
                RippleDrawable ripple = new RippleDrawable(ColorStateList.valueOf(context.getColor(android.R.color.darker_gray)), background, null);
                this.setBackground(ripple);
                this.ripple = ripple;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setOnClickListener(onClickListener);
    }

    public BPTextViewRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
