/*
 * Adds the loading dialog and a fragment replace helper to the JetpackMvvm activity base. One
 * LoadingDialog is created on the first request, reused with a new message on each later one, and
 * dropped in onDestroy.
 */
package com.garrilix.mvvm.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garrilix.common.dialog.LoadingDialog
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The app's activity base over JetpackMvvm's: subclasses give [layoutId] and [initView] (and may
 * override [createObserver]) and use [mViewModel] and [mDatabind]. Loading requests of the view
 * model show a [LoadingDialog].
 */
abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var loadingDialog: LoadingDialog? = null

    override fun initView(savedInstanceState: Bundle?) {}

    override fun showLoading(message: String) {
        val dialog = loadingDialog ?: LoadingDialog(this, message, true, false).also { loadingDialog = it }
        dialog.setMessage(message)
        // The dialog is not shown while the activity is finishing, because its window is going
        // away.
        if (!isFinishing) dialog.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismissDialog()
    }

    /** Shows [fragment] in the container [containerId], replacing what it showed. */
    fun replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
        if (isFinishing) return
        // The fragment's simple class name becomes its tag. commitAllowingStateLoss lets the
        // replace run after state was saved, though that change is then not in the saved state.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment, fragment.javaClass.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        dismissLoading()
        loadingDialog = null
        super.onDestroy()
    }
}
