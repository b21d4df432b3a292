/*
 * A plain AlertDialog built on the fragment's activity. From info it takes only the version shown
 * in the message; the store page is chosen by this app's own package name.
 */
package unnamed

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.utils.ToastUtils

/**
 * Offers the newer build the version check found: "update" opens the app's store page, "later"
 * closes the dialog.
 */
class UpdateDialog {

    fun show(fragment: Fragment, info: UpdateInfoBean) {
        // Returns without a dialog when the fragment is detached or its activity is finishing,
        // since a dialog needs a live window.
        val activity = fragment.activity ?: return
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("发现新版本")
            .setMessage("新版本号：${info.version}")
            .setPositiveButton("立即更新") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                // On a device with no app that handles market: links this throws, and the toast is
                // shown in place of a crash.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showToast("未找到应用市场")
                }
            }
            .setNegativeButton("以后再说") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
