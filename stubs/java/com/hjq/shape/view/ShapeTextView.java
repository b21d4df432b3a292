// Stands in for ShapeView's com.hjq.shape.view.ShapeTextView (com.github.getActivity:ShapeView), not
// served by any registry.
package com.hjq.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.R;

import unnamed.ShapeDrawableBuilder;
import unnamed.ShapeStyleableIndex;

/** A AppCompatTextView whose background is drawn from its shape attributes (see ShapeDrawableBuilder). */
public class ShapeTextView extends AppCompatTextView {
    private final ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
