/*
 * Card view whose four corners each take their own radius from layout attributes, so opposite
 * corners can differ, like a leaf. The constructor writes the radii into the card's shape model.
 * onSizeChanged turns that model into a path the size of the view, and onDraw clips the canvas to
 * it before drawing.
 */
package com.solrivex.develop.timer.utils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.solrivex.develop.timer.R;


import kotlin.jvm.internal.Intrinsics;

public class LeafCardView extends MaterialCardView {
    public float topLeftRadius ;
    public float topRightRadius ;
    public float bottomRightRadius ;
    public float bottomLeftRadius ;
    public final RectF bounds = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
    public final Path clipPath = new Path();
    public final ShapeAppearancePathProvider shapeDelegate = new ShapeAppearancePathProvider();

    public LeafCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Without attrs the radii stay 0 and the shape model is left untouched.
        if (attrs != null) {
            TypedArray it = context.obtainStyledAttributes(attrs, R.styleable.LeafCardView);
            Intrinsics.checkNotNullExpressionValue(it, "context.obtainStyledAttributes(it, R.styleable.LeafCardView)");
            // Pixel sizes default to 0, which gives a square corner. For example, 24px for the
            // top-left and bottom-right corners and nothing for the others gives two rounded
            // opposite corners.
            this.topLeftRadius = it.getDimensionPixelSize(R.styleable.LeafCardView_leafTopLeftRadius, 0);
            this.topRightRadius = it.getDimensionPixelSize(R.styleable.LeafCardView_leafTopRightRadius, 0);
            this.bottomRightRadius = it.getDimensionPixelSize(R.styleable.LeafCardView_leafBottomRightRadius, 0);
            this.bottomLeftRadius = it.getDimensionPixelSize(R.styleable.LeafCardView_leafBottomLeftRadius, 0);
            ShapeAppearanceModel shapeAppearance = this.getShapeAppearanceModel();
            if (shapeAppearance == null) {
                throw null;
            }

            // Starts from the current model so that any other shape settings carry over, and only
            // the four corners are replaced.
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearance);
            float radius = this.topLeftRadius;
            builder.setTopLeftCorner(new RoundedCornerTreatment());

            builder.setTopLeftCornerSize(new AbsoluteCornerSize(radius));
            radius = this.topRightRadius;
            builder.setTopRightCorner(new RoundedCornerTreatment());

            builder.setTopRightCornerSize(new AbsoluteCornerSize(radius));
            radius = this.bottomRightRadius;
            builder.setBottomRightCorner(new RoundedCornerTreatment());

            builder.setBottomRightCornerSize(new AbsoluteCornerSize(radius));
            radius = this.bottomLeftRadius;
            builder.setBottomLeftCorner(new RoundedCornerTreatment());

            builder.setBottomLeftCornerSize(new AbsoluteCornerSize(radius));
            ShapeAppearanceModel newModel = builder.build();
            this.setShapeAppearanceModel(newModel);
            it.recycle();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        RectF rect = this.bounds;
        rect.right = w;
        rect.bottom = h;
        // The path is built only here, from the model as it is now, with bounds anchored at 0,0
        // and sized w by h. Interpolation 1.0 gives fully shaped corners.
        this.shapeDelegate.calculatePath(this.getShapeAppearanceModel(), 1.0F, this.bounds, null, this.clipPath);
        super.onSizeChanged(w, h, oldWidth, oldHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Clipping before super.onDraw cuts off all the card's own drawing outside the path. A
            // null canvas skips the clip.
            canvas.clipPath(this.clipPath);
        }

        super.onDraw(canvas);
    }
}
