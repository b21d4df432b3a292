// Stands in for ShapeView's com.hjq.shape.layout.ShapeConstraintLayout (com.github.getActivity:ShapeView), not
// served by any registry.
package com.hjq.shape.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.R;

import unnamed.ShapeDrawableBuilder;
import unnamed.ShapeStyleableIndex;

/** A ConstraintLayout whose background is drawn from its shape attributes (see ShapeDrawableBuilder). */
public class ShapeConstraintLayout extends ConstraintLayout {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeConstraintLayout(Context context) {
        this(context, null);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the ShapeLinearLayout attribute set for this view too, where the library gives
        // each view its own styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout, 0, 0);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, typedArray, new ShapeStyleableIndex());
        typedArray.recycle();
        shapeDrawableBuilder.intoBackground();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
