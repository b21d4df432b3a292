// Stands in for GuideView's com.binioter.guideview.Component (com.binioter:guideview), not served
// by any registry. Its members are declared under the minified names the project's code overrides.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view placed on a guide's mask next to the highlighted target. An implementation overrides
 * either the minified members or the library's own names (getAnchor, getFitPosition, getXOffset,
 * getYOffset); each set defaults to the other.
 */
public interface Component {
    /** The view to place. */
    View getView(LayoutInflater inflater);

    /**
     * Anchor: which side of the target the view sits on: 1 left, 2 top, 3 right, 4 bottom,
     * 5 over the target.
     */
    default int ᕻ() {
        return getAnchor();
    }

    /**
     * Fit position along that side: 16 aligned with the target's start (left or top edge), 32 with
     * its end, 48 centred on it.
     */
    default int ᅾ() {
        return getFitPosition();
    }

    /** X offset in dp. */
    default int ଫ() {
        return getXOffset();
    }

    /** Y offset in dp. */
    default int Ṛ() {
        return getYOffset();
    }

    default int getAnchor() {
        return ᕻ();
    }

    default int getFitPosition() {
        return ᅾ();
    }

    default int getXOffset() {
        return ଫ();
    }

    default int getYOffset() {
        return Ṛ();
    }
}
