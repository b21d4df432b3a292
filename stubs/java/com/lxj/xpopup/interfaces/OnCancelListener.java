// Stands in for XPopup's OnCancelListener (com.github.li-xiaojun:XPopup), not served by any
// registry.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
