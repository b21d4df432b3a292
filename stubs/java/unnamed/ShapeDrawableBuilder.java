// Stands in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView) under its plain
// name; the builder itself is unnamed.ue18, the minified name other callers use. Not served by any
// registry.
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

/** The shape views' background builder; see {@link ue18}. */
public class ShapeDrawableBuilder extends ue18 {
    public ShapeDrawableBuilder(View view, TypedArray typedArray, ShapeAttrs attrs) {
        super(view, typedArray, attrs);
    }
}
