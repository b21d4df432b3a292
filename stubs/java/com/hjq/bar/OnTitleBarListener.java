// Stands in for TitleBar's com.hjq.bar.OnTitleBarListener (com.github.getActivity:TitleBar), not
// served by any registry. The left-click callback is declared under the minified name the
// project's code overrides.
package com.hjq.bar;

public interface OnTitleBarListener {
    /** The left (back) view was clicked. */
    void ᕻ(TitleBar titleBar);
}
