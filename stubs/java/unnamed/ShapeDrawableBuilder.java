// Stands in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView), which the
// project's code names unnamed.ShapeDrawableBuilder. Not served by any registry; written from its
// callers.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Builds a view's background from shape settings: shape, size, corner radii, solid colour (or a
 * solid gradient) with pressed / focused / selected / disabled variants, stroke colour (and its
 * variants), stroke width and dashes. The settings come from the view's attributes and from the
 * setters; {@link #intoBackground()} (also {@link #apply()}, {@link #build()}) puts the result
 * on the view.
 */
public class ShapeDrawableBuilder {
    private final View view;

    private int shape = GradientDrawable.RECTANGLE;
    private int width = -1;
    private int height = -1;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private Integer solidColor;
    private Integer solidPressedColor;
    private Integer solidFocusedColor;
    private Integer solidSelectedColor;
    private Integer solidDisabledColor;
    private int[] solidGradientColors;
    private int angle;
    private int gradientType = GradientDrawable.LINEAR_GRADIENT;
    private float gradientRadius = -1f;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private boolean useLevel;

    private Integer strokeColor;
    private Integer strokePressedColor;
    private Integer strokeFocusedColor;
    private Integer strokeSelectedColor;
    private Integer strokeDisabledColor;
    private int strokeWidth;
    private float dashWidth;
    private float dashGap;

    public ShapeDrawableBuilder(View view, TypedArray typedArray, ShapeAttrs attrs) {
        this.view = view;
        if (typedArray == null || attrs == null) return;
        // Shadow, inner-radius and thickness attributes are never read here, so they change
        // nothing; ShapeView draws shadows from the first and applies the others to ring shapes.
        shape = typedArray.getInt(attrs.attrShape(), shape);
        width = typedArray.getDimensionPixelSize(attrs.attrWidth(), -1);
        height = typedArray.getDimensionPixelSize(attrs.attrHeight(), -1);
        float radius = typedArray.getDimension(attrs.attrRadius(), 0f);
        topLeftRadius = typedArray.getDimension(attrs.attrTopLeftRadius(), radius);
        topRightRadius = typedArray.getDimension(attrs.attrTopRightRadius(), radius);
        bottomLeftRadius = typedArray.getDimension(attrs.attrBottomLeftRadius(), radius);
        bottomRightRadius = typedArray.getDimension(attrs.attrBottomRightRadius(), radius);

        solidColor = color(typedArray, attrs.attrSolidColor());
        solidPressedColor = color(typedArray, attrs.attrSolidPressedColor());
        solidFocusedColor = color(typedArray, attrs.attrSolidFocusedColor());
        solidSelectedColor = color(typedArray, attrs.attrSolidSelectedColor());
        solidDisabledColor = color(typedArray, attrs.attrSolidDisabledColor());
        Integer start = color(typedArray, attrs.attrStartColor());
        Integer center = color(typedArray, attrs.attrCenterColor());
        Integer end = color(typedArray, attrs.attrEndColor());
        if (start != null && end != null) {
            solidGradientColors = center != null ? new int[]{start, center, end} : new int[]{start, end};
        }
        angle = typedArray.getInt(attrs.attrAngle(), 0);
        gradientType = typedArray.getInt(attrs.attrGradientType(), gradientType);
        gradientRadius = typedArray.getDimension(attrs.attrGradientRadius(), -1f);
        centerX = typedArray.getFloat(attrs.attrCenterX(), 0.5f);
        centerY = typedArray.getFloat(attrs.attrCenterY(), 0.5f);
        useLevel = typedArray.getBoolean(attrs.attrUseLevel(), false);

        strokeColor = color(typedArray, attrs.attrStrokeColor());
        // ShapeView draws the stroke as a gradient from its start through centre to end colour;
        // here the centre and end stroke colours go unread.
        if (strokeColor == null) {
            // A gradient stroke is drawn in its start colour: a shape's stroke has one colour.
            strokeColor = color(typedArray, attrs.attrStrokeStartColor());
        }
        strokePressedColor = color(typedArray, attrs.attrStrokePressedColor());
        strokeFocusedColor = color(typedArray, attrs.attrStrokeFocusedColor());
        strokeSelectedColor = color(typedArray, attrs.attrStrokeSelectedColor());
        strokeDisabledColor = color(typedArray, attrs.attrStrokeDisabledColor());
        strokeWidth = typedArray.getDimensionPixelSize(attrs.attrStrokeWidth(), 0);
        dashWidth = typedArray.getDimension(attrs.attrDashWidth(), 0f);
        dashGap = typedArray.getDimension(attrs.attrDashGap(), 0f);
    }

    private static Integer color(TypedArray typedArray, int index) {
        return typedArray.hasValue(index) ? typedArray.getColor(index, 0) : null;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    /** The same as {@link #setSolidColor(int)}. */
    public ShapeDrawableBuilder solidColor(int color) {
        return setSolidColor(color);
    }

    public ShapeDrawableBuilder setSolidGradientColors(int... colors) {
        solidGradientColors = colors;
        return this;
    }

    /** The same as {@link #setSolidGradientColors}. */
    public ShapeDrawableBuilder setGradientColors(int... colors) {
        return setSolidGradientColors(colors);
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(float width) {
        strokeWidth = Math.round(width);
        return this;
    }

    public ShapeDrawableBuilder setCornerRadius(float radius) {
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        return this;
    }

    private boolean hasFill() {
        return solidColor != null || solidGradientColors != null || strokeColor != null;
    }

    private GradientDrawable shapeOf(Integer solid, Integer stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (width > 0 || height > 0) drawable.setSize(width, height);
        drawable.setCornerRadii(new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        if (solid == null && solidGradientColors != null) {
            drawable.setColors(solidGradientColors);
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation());
            drawable.setGradientCenter(centerX, centerY);
            if (gradientRadius > 0) drawable.setGradientRadius(gradientRadius);
            drawable.setUseLevel(useLevel);
        } else {
            drawable.setColor(ColorStateList.valueOf(solid != null ? solid : 0));
        }
        if (stroke != null && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, stroke, dashWidth, dashGap);
        }
        return drawable;
    }

    private GradientDrawable.Orientation orientation() {
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    private static Integer or(Integer value, Integer fallback) {
        return value != null ? value : fallback;
    }

    /** The background these settings describe, or null when no colour is set. */
    public Drawable buildBackgroundDrawable() {
        if (!hasFill()) return null;
        Integer solid = solidGradientColors != null ? null : solidColor;
        boolean states = solidPressedColor != null || solidFocusedColor != null || solidSelectedColor != null
                || solidDisabledColor != null || strokePressedColor != null || strokeFocusedColor != null
                || strokeSelectedColor != null || strokeDisabledColor != null;
        if (!states) return shapeOf(solid, strokeColor);
        StateListDrawable list = new StateListDrawable();
        list.addState(new int[]{android.R.attr.state_pressed},
                shapeOf(or(solidPressedColor, solid), or(strokePressedColor, strokeColor)));
        list.addState(new int[]{android.R.attr.state_focused},
                shapeOf(or(solidFocusedColor, solid), or(strokeFocusedColor, strokeColor)));
        list.addState(new int[]{android.R.attr.state_selected},
                shapeOf(or(solidSelectedColor, solid), or(strokeSelectedColor, strokeColor)));
        list.addState(new int[]{-android.R.attr.state_enabled},
                shapeOf(or(solidDisabledColor, solid), or(strokeDisabledColor, strokeColor)));
        list.addState(new int[]{}, shapeOf(solid, strokeColor));
        return list;
    }

    /** Puts the built background on the view; with no colour set the view keeps its own. */
    public void intoBackground() {
        Drawable drawable = buildBackgroundDrawable();
        if (drawable != null) view.setBackground(drawable);
    }

    /** The same as {@link #intoBackground()}. */
    public void apply() {
        intoBackground();
    }

    /** Puts the built background on the view and returns it. */
    public Drawable build() {
        intoBackground();
        return view.getBackground();
    }
}
