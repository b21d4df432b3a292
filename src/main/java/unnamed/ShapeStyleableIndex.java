/*
 * Maps each shape attribute asked for by ShapeAttrs to its ShapeLinearLayout styleable constant.
 * Each method returns a fixed constant; the class holds no state. The name rule is that attrX
 * returns ShapeLinearLayout_shape_x, except attrShape, which returns ShapeLinearLayout_shape.
 * Because every value comes from the ShapeLinearLayout set, these indices belong to that
 * styleable, and a caller must read them against that set.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeStyleableIndex
        implements
        ShapeAttrs {
    /**
     * One of four per-corner radius attributes (top-left, top-right, bottom-left, bottom-right),
     * each separate from the single radius attribute returned by attrRadius.
     */
    @Override
    public int attrTopRightRadius() {
        return R.styleable.ShapeLinearLayout_shape_topRightRadius;
    }

    /**
     * Stroke gradient colours come as three constants: strokeStartColor, strokeCenterColor and
     * strokeEndColor.
     */
    @Override
    public int attrStrokeEndColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeEndColor;
    }

    /**
     * Dash width and dash gap (attrDashGap) are separate attributes; both must map to
     * ShapeLinearLayout constants.
     */
    @Override
    public int attrDashWidth() {
        return R.styleable.ShapeLinearLayout_shape_dashWidth;
    }

    /**
     * Solid fill has a per-state colour for each of focused, selected, pressed and disabled, next
     * to the plain solidColor.
     */
    @Override
    public int attrSolidFocusedColor() {
        return R.styleable.ShapeLinearLayout_shape_solidFocusedColor;
    }

    /**
     * The stroke has the same four state colours as the solid fill, plus the plain strokeColor.
     */
    @Override
    public int attrStrokeFocusedColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeFocusedColor;
    }

    /**
     * Ring-shape sizing pairs absolute values with ratios: thickness with thicknessRatio, and
     * innerRadius with innerRadiusRatio.
     */
    @Override
    public int attrThicknessRatio() {
        return R.styleable.ShapeLinearLayout_shape_thicknessRatio;
    }

    /**
     * Width and height (attrHeight) are explicit size attributes for the drawn shape.
     */
    @Override
    public int attrWidth() {
        return R.styleable.ShapeLinearLayout_shape_width;
    }

    /**
     * Fill gradient colours are startColor, centerColor and endColor; angle, centerX, centerY,
     * gradientType, gradientRadius and useLevel complete the gradient set.
     */
    @Override
    public int attrStartColor() {
        return R.styleable.ShapeLinearLayout_shape_startColor;
    }

    /**
     * The only method whose constant has no suffix after "shape".
     */
    @Override
    public int attrShape() {
        return R.styleable.ShapeLinearLayout_shape;
    }

    @Override
    public int attrBottomRightRadius() {
        return R.styleable.ShapeLinearLayout_shape_bottomRightRadius;
    }

    @Override
    public int attrEndColor() {
        return R.styleable.ShapeLinearLayout_shape_endColor;
    }

    @Override
    public int attrHeight() {
        return R.styleable.ShapeLinearLayout_shape_height;
    }

    @Override
    public int attrStrokeColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeColor;
    }

    @Override
    public int attrInnerRadius() {
        return R.styleable.ShapeLinearLayout_shape_innerRadius;
    }

    @Override
    public int attrStrokeSelectedColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeSelectedColor;
    }

    @Override
    public int attrGradientRadius() {
        return R.styleable.ShapeLinearLayout_shape_gradientRadius;
    }

    @Override
    public int attrStrokeWidth() {
        return R.styleable.ShapeLinearLayout_shape_strokeWidth;
    }

    @Override
    public int attrBottomLeftRadius() {
        return R.styleable.ShapeLinearLayout_shape_bottomLeftRadius;
    }

    @Override
    public int attrSolidSelectedColor() {
        return R.styleable.ShapeLinearLayout_shape_solidSelectedColor;
    }

    /**
     * Shadow attributes are size, colour and an x and y offset, each with its own constant.
     */
    @Override
    public int attrShadowSize() {
        return R.styleable.ShapeLinearLayout_shape_shadowSize;
    }

    @Override
    public int attrShadowOffsetX() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetX;
    }

    @Override
    public int attrRadius() {
        return R.styleable.ShapeLinearLayout_shape_radius;
    }

    @Override
    public int attrThickness() {
        return R.styleable.ShapeLinearLayout_shape_thickness;
    }

    @Override
    public int attrSolidColor() {
        return R.styleable.ShapeLinearLayout_shape_solidColor;
    }

    @Override
    public int attrTopLeftRadius() {
        return R.styleable.ShapeLinearLayout_shape_topLeftRadius;
    }

    @Override
    public int attrCenterY() {
        return R.styleable.ShapeLinearLayout_shape_centerY;
    }

    @Override
    public int attrGradientType() {
        return R.styleable.ShapeLinearLayout_shape_gradientType;
    }

    @Override
    public int attrDashGap() {
        return R.styleable.ShapeLinearLayout_shape_dashGap;
    }

    @Override
    public int attrCenterColor() {
        return R.styleable.ShapeLinearLayout_shape_centerColor;
    }

    @Override
    public int attrStrokeDisabledColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeDisabledColor;
    }

    @Override
    public int attrStrokeStartColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeStartColor;
    }

    @Override
    public int attrShadowColor() {
        return R.styleable.ShapeLinearLayout_shape_shadowColor;
    }

    @Override
    public int attrShadowOffsetY() {
        return R.styleable.ShapeLinearLayout_shape_shadowOffsetY;
    }

    @Override
    public int attrSolidDisabledColor() {
        return R.styleable.ShapeLinearLayout_shape_solidDisabledColor;
    }

    @Override
    public int attrSolidPressedColor() {
        return R.styleable.ShapeLinearLayout_shape_solidPressedColor;
    }

    @Override
    public int attrStrokeCenterColor() {
        return R.styleable.ShapeLinearLayout_shape_strokeCenterColor;
    }

    @Override
    public int attrInnerRadiusRatio() {
        return R.styleable.ShapeLinearLayout_shape_innerRadiusRatio;
    }

    @Override
    public int attrCenterX() {
        return R.styleable.ShapeLinearLayout_shape_centerX;
    }

    @Override
    public int attrAngle() {
        return R.styleable.ShapeLinearLayout_shape_angle;
    }

    @Override
    public int attrUseLevel() {
        return R.styleable.ShapeLinearLayout_shape_useLevel;
    }

    @Override
    public int attrStrokePressedColor() {
        return R.styleable.ShapeLinearLayout_shape_strokePressedColor;
    }
}
