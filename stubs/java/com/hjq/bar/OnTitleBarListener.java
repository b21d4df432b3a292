// Stands in for TitleBar's com.hjq.bar.OnTitleBarListener (com.github.getActivity:TitleBar), not
// served by any registry.
package com.hjq.bar;

/**
 * Only the left click exists here; the library's listener also has title and right clicks.
 */
public interface OnTitleBarListener {
    /** The left (back) view was clicked. */
    void onLeftClick(TitleBar titleBar);
}
