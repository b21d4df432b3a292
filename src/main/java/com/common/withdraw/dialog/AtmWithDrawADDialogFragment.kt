/*
 * Shows a small dialog built from two values set just before it opens, and reports the main button
 * press through one callback. showDialog stores the amount and the Alipay flag and only then calls
 * show. onCreateView runs later and reads those values, which is why they must be set first.
 */
package com.common.withdraw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.common.withdraw.R

/**
 * The ATM withdraw prompt shown when the server asks for a video before paying out: the amount,
 * where it goes (Alipay or WeChat) and a "watch the video" button. The button closes the prompt
 * and runs the continue listener (the host then plays the reward video, whose end retries the
 * withdrawal); the close icon only closes it.
 */
class AtmWithDrawADDialogFragment : DialogFragment() {

    /**
     * Stays blank until showDialog sets it. The string is passed as the argument of the
     * withdraw_atm_ad_money format.
     */
    private var money: String = ""
    private var isZfb: Boolean = false
    /**
     * When this is null, the main button only closes the dialog.
     */
    private var continueListener: (() -> Unit)? = null

    /** True while the prompt is up, so a second trigger does not show it again. */
    val isAdReady: Boolean?
        get() = isAdded

    fun setContinueListener(listener: () -> Unit) {
        continueListener = listener
    }

    fun showDialog(manager: FragmentManager, tag: String, money: String, isZfb: Boolean) {
        this.money = money
        this.isZfb = isZfb
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_atm_withdraw_ad, container, false)
        view.findViewById<TextView>(R.id.tv_money).text = getString(R.string.withdraw_atm_ad_money, money)
        view.findViewById<TextView>(R.id.tv_pay_type).setText(
            if (isZfb) R.string.withdraw_atm_ad_to_alipay else R.string.withdraw_atm_ad_to_wechat
        )
        // dismissAllowingStateLoss does not throw when the host's state is already saved, where
        // dismiss would.
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            // The callback runs right after dismissal on the same click; the fragment's removal
            // itself is committed asynchronously.
            dismissAllowingStateLoss()
            continueListener?.invoke()
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(): AtmWithDrawADDialogFragment = AtmWithDrawADDialogFragment()
    }
}
