// Stands in for GuideView's com.binioter.guideview.Component (com.binioter:guideview), not served
// by any registry.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/** A view placed on a guide's mask next to the highlighted target. */
public interface Component {
    /** The view to place. */
    View getView(LayoutInflater inflater);

    /**
     * Anchor: which side of the target the view sits on: 1 left, 2 top, 3 right, 4 bottom,
     * 5 over the target.
     */
    int getAnchor();

    /**
     * Fit position along that side: 16 aligned with the target's start (left or top edge), 32 with
     * its end, 48 centred on it.
     */
    int getFitPosition();

    /** X offset in dp. */
    int getXOffset();

    /** Y offset in dp. */
    int getYOffset();
}
