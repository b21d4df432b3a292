/*
 * Adds the loading dialog, liveness checks and popup builders to the JetpackMvvm fragment base.
 * The dialog is built on mActivity once per view, then dismissed and dropped in onDestroyView, so
 * a new view gets a new dialog. isPageDestroyed is the one liveness check; the other check names
 * and popupBuilder only forward to it or to createPopupBuilder.
 */
package com.garrilix.mvvm.base

import androidx.databinding.ViewDataBinding
import com.garrilix.common.dialog.LoadingDialog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The app's fragment base over JetpackMvvm's: subclasses give [layoutId] (or let the binding type
 * pick the layout), [initView], [initData] and [createObserver], and use [mViewModel],
 * [mDatabind] and [mActivity]. Loading requests of the view model show a [LoadingDialog].
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment<VM, DB>() {

    private var loadingDialog: LoadingDialog? = null

    /**
     * Empty defaults here and in lazyLoadData, so subclasses override only what they use.
     */
    override fun initView(savedInstanceState: android.os.Bundle?) {}

    override fun lazyLoadData() {}

    override fun showLoading(message: String) {
        val dialog = loadingDialog ?: LoadingDialog(mActivity, message, true, false).also { loadingDialog = it }
        dialog.setMessage(message)
        if (!mActivity.isFinishing) dialog.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismissDialog()
    }

    /** Whether the fragment has no live view or host any more (checked before late UI work). */
    fun isPageDestroyed(): Boolean {
        val host = activity
        // Any one condition is enough. Example: after onDestroyView the fragment can still be
        // added with a live host, but view is null, so the page counts as destroyed.
        return !isAdded || view == null || host == null || host.isFinishing || host.isDestroyed
    }

    /** The same check as [isPageDestroyed]. */
    fun isViewDestroyed(): Boolean = isPageDestroyed()

    /** The same check as [isPageDestroyed]. */
    fun isFragmentDestroyed(): Boolean = isPageDestroyed()

    /** The same check as [isPageDestroyed]. */
    fun isStateInvalid(): Boolean = isPageDestroyed()

    /** The same check as [isPageDestroyed], under the name the quiz page uses. */
    fun isActivityGone(): Boolean = isPageDestroyed()

    /** The same check as [isPageDestroyed], under the names the answer home and wallet use. */
    fun isFragmentGone(): Boolean = isPageDestroyed()

    /** The same check as [isPageDestroyed]. */
    fun isFragmentInvalid(): Boolean = isPageDestroyed()

    /** The same builder as [createPopupBuilder], under the name the answer home and wallet use. */
    fun popupBuilder(): com.lxj.xpopup.XPopup.Builder = createPopupBuilder()

    /** The shared popup builder ([com.garrilix.common.utils.DialogUtils.createPopupBuilder]) on this page's activity. */
    fun createPopupBuilder(): com.lxj.xpopup.XPopup.Builder = com.garrilix.common.utils.DialogUtils.createPopupBuilder(mActivity)

    override fun onDestroyView() {
        // Released with the view rather than in onDestroy, since the fragment can outlive its
        // view.
        dismissLoading()
        loadingDialog = null
        super.onDestroyView()
    }
}
