// Stands in for ShapeView's IShapeDrawableStyleable (com.github.getActivity:ShapeView), which the
// project's code names unnamed.ShapeAttrs. Not served by any registry; written from its one
// implementation, unnamed.ShapeStyleableIndex.
package unnamed;

/**
 * Where each shape attribute sits in a styleable array: a {@link ShapeDrawableBuilder} reads a
 * view's TypedArray through one of these. Every method returns an index into that array.
 */
public interface ShapeAttrs {
    int attrAngle();

    int attrBottomLeftRadius();

    int attrBottomRightRadius();

    int attrCenterColor();

    int attrCenterX();

    int attrCenterY();

    int attrDashGap();

    int attrDashWidth();

    int attrEndColor();

    int attrGradientRadius();

    int attrGradientType();

    int attrHeight();

    int attrInnerRadius();

    int attrInnerRadiusRatio();

    int attrRadius();

    int attrShadowColor();

    int attrShadowOffsetX();

    int attrShadowOffsetY();

    int attrShadowSize();

    int attrShape();

    int attrSolidColor();

    int attrSolidDisabledColor();

    int attrSolidFocusedColor();

    int attrSolidPressedColor();

    int attrSolidSelectedColor();

    int attrStartColor();

    int attrStrokeCenterColor();

    int attrStrokeColor();

    int attrStrokeDisabledColor();

    int attrStrokeEndColor();

    int attrStrokeFocusedColor();

    int attrStrokePressedColor();

    int attrStrokeSelectedColor();

    int attrStrokeStartColor();

    int attrStrokeWidth();

    int attrThickness();

    int attrThicknessRatio();

    int attrTopLeftRadius();

    int attrTopRightRadius();

    int attrUseLevel();

    int attrWidth();
}
