// Stands in for NetEase YiDun's com.netease.nis.quicklogin.utils.LoginUiHelper (quick login SDK,
// not served): only the click listener of a custom view on the auth page.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
