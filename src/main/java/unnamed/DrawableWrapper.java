/*
 * Declares one chained setter that takes a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableWrapper {

    public DrawableWrapper setDrawable(Drawable mDrawable) {
        throw null;
    }

}
