/*
 * Builds the red packet card in code from the pack that showWithPack stored, and tells the
 * listener from onDismiss whenever the dialog closes. The pack lives in a plain field rather than
 * in the fragment arguments, so it is present only on the instance that showWithPack was called
 * on. The dialog is not cancelable, so only the card's button closes it from the user's side.
 * Every dismissal still passes through onDismiss and on to the listener.
 */
package com.garrilix.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.ccy.RedPackageBean
import unnamed.DialogDismissListener
import java.math.BigDecimal

/**
 * Shows the red packet a level paid out: its amount, the balance after it, and a button that
 * closes the dialog. The listener set with [setListener] hears when it closes (however it was
 * closed). [isShown] tells whether it is on screen, so callers do not stack a second one.
 */
class ShowRedPackDialogFragment : DialogFragment() {

    /**
     * Null until showWithPack; onCreateView then shows an amount of zero and skips the balance
     * row.
     */
    private var pack: RedPackageBean? = null
    /**
     * Called after each dismissal; when null, closing notifies no one.
     */
    private var listener: DialogDismissListener? = null

    /** Whether this dialog is currently added and showing. */
    fun isShown(): Boolean = isAdded && dialog?.isShowing == true

    fun setListener(listener: DialogDismissListener?) {
        this.listener = listener
    }

    /** Shows [pack]; nothing happens while the manager's state is saved or when already shown. */
    fun showWithPack(manager: FragmentManager, tag: String?, pack: RedPackageBean?) {
        // isAdded stops a second show of the same instance. With the state saved, show would
        // throw, so the call is dropped and the stored pack is left unchanged.
        if (isAdded || manager.isStateSaved) return
        this.pack = pack
        show(manager, tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do nothing, so the button is the only way out for the
        // user.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(24f), dp(28f), dp(24f), dp(24f))
            background = GradientDrawable().apply {
                cornerRadius = dp(16f).toFloat()
                setColor(Color.parseColor("#FFE8453C"))
            }
        }
        card.addView(text("恭喜获得红包", 18f, Color.parseColor("#FFFFE9B0"), false))
        // A null pack or a missing red amount falls back to 0.0 before formatting, so the line
        // always shows some figure.
        card.addView(text("${format(pack?.getRed() ?: 0.0)}元", 36f, Color.WHITE, true).apply {
            setPadding(0, dp(12f), 0, dp(8f))
        })
        val balance = pack?.balance
        // The balance is text, and its row appears only when it is neither null nor empty.
        if (!balance.isNullOrEmpty()) {
            card.addView(text("当前余额：${balance}元", 14f, Color.parseColor("#FFFFE9B0"), false))
        }
        card.addView(text("开心收下", 17f, Color.parseColor("#FFE8453C"), true).apply {
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                cornerRadius = dp(22f).toFloat()
                setColor(Color.parseColor("#FFFFE9B0"))
            }
            // Closes even after the state is saved, and onDismiss still reaches the listener.
            setOnClickListener { dismissAllowingStateLoss() }
        }, LinearLayout.LayoutParams(dp(200f), dp(44f)).apply { topMargin = dp(20f) })
        return card
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // 80% of the screen width; for example, a 1080 px screen gives 864 px.
            window.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every close, whether from the button or from any dismiss called elsewhere.
        listener?.onDismiss()
    }

    /**
     * Builds one styled line; with bold set it switches to the default bold typeface.
     */
    private fun text(value: String, sp: Float, color: Int, bold: Boolean): TextView =
        TextView(requireContext()).apply {
            text = value
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
            setTextColor(color)
            if (bold) typeface = Typeface.DEFAULT_BOLD
        }

    /**
     * Stripping zeros and then printing in plain form avoids both trailing zeros and exponent
     * notation. For example, 2.0 gives "2", 20.0 gives "20" rather than "2E+1", and 0.05 stays
     * "0.05".
     */
    private fun format(amount: Double): String = BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()

    /**
     * Converts dp to whole pixels by truncating, using the fragment's current display metrics.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        @JvmStatic
        fun newInstance(): ShowRedPackDialogFragment = ShowRedPackDialogFragment()
    }
}
