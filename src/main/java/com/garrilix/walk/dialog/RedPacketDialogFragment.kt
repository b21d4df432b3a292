/*
 * A dialog fragment that shows a red packet's gold and offers two buttons. The packet is handed
 * over in showDialog before show and read when the view is built. Each button goes through
 * finishWith, which closes the dialog and then tells the listener set by setOnResultListener.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.walk.R

/**
 * The new user's red packet: shows the gold it holds; "double" reports 1 to the result listener
 * (the doubled gold is then shown), closing reports 0. Either way the dialog closes.
 */
class RedPacketDialogFragment : DialogFragment() {

    /**
     * Set by showDialog before the dialog is shown, and read once in onViewCreated.
     */
    private var redPacket: RedPacketBean? = null
    private var resultListener: ((Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): RedPacketDialogFragment = RedPacketDialogFragment()
    }

    fun setOnResultListener(listener: (Int) -> Unit) {
        resultListener = listener
    }

    /** Shows the dialog for [packet] (its gold may be unknown). */
    fun showDialog(manager: FragmentManager, tag: String?, packet: RedPacketBean?) {
        redPacket = packet
        // Once the manager has saved its state, show would throw, so in that case the call shows
        // nothing. The packet is still kept.
        if (manager.isStateSaved) return
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_red_packet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps don't close it, so the two buttons are the ways out.
        isCancelable = false
        // A missing packet or missing gold fills the string with "0".
        view.findViewById<TextView>(R.id.red_packet_gold).text =
            getString(R.string.red_packet_gold, redPacket?.hongbao_gold ?: "0")
        view.findViewById<View>(R.id.red_packet_double).setOnClickListener { finishWith(1) }
        view.findViewById<View>(R.id.red_packet_close).setOnClickListener { finishWith(0) }
    }

    private fun finishWith(result: Int) {
        // Allowing state loss lets a tap that arrives after state saving still close the dialog
        // instead of throwing.
        dismissAllowingStateLoss()
        // With no listener set, the result is dropped.
        resultListener?.invoke(result)
    }
}
