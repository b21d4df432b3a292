// Stands in for GuideView's com.binioter.guideview.Component (com.binioter:guideview), not served
// by any registry. Its members are declared under the minified names the project's code overrides.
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
    int ᕻ();

    /**
     * Fit position along that side: 16 aligned with the target's start (left or top edge), 32 with
     * its end, 48 centred on it.
     */
    int ᅾ();

    /** X offset in dp. */
    int ଫ();

    /** Y offset in dp. */
    int Ṛ();
}
