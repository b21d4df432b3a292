/*
 * Runs the sign-up page as a translucent, untitled DialogFragment whose one layout holds two
 * stages: signFirstLayout under an "开" button, then signSecondLayout under "我知道了". The channel
 * type travels from showSign through the arguments to onCreate. onViewCreated wires the view
 * model's two LiveData to the views and sends the sign-up request. The binding exists only between
 * onCreateView and onDestroyView, and onDismiss reports every close.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.garrilix.common.event.RedRainCloseEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.jxjb.redenveloprain.viewmodel.RedEnvelopRainSignViewModel
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainSignBinding
import org.greenrobot.eventbus.EventBus
import unnamed.ImageLoader
import unnamed.SpUtils

/**
 * The cash rain's sign-up page, shown over the rain home once the user has chosen a withdrawal
 * channel (type 1 WeChat, 2 Alipay): it signs the user up on the server and shows the coins the
 * sign-up holds on the user's avatar; "open" plays a reward video and, once it has been watched,
 * turns the page to the result. Closing the page, at any stage, tells the rain home through
 * [RedRainCloseEvent] so it reloads.
 */
class RedEnvelopRainSignFragment : DialogFragment() {

    private var binding: FragmentRedEnvelopRainSignBinding? = null
    private lateinit var viewModel: RedEnvelopRainSignViewModel
    /**
     * Stays 2 (Alipay) when the fragment is shown without arguments, such as from newInstance
     * followed by a plain show.
     */
    private var payType = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        payType = arguments?.getInt(KEY_TYPE, 2) ?: 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bound: FragmentRedEnvelopRainSignBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_red_envelop_rain_sign, container, false)
        binding = bound
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model lives and is cleared with the page.
        viewModel = ViewModelProvider(this)[RedEnvelopRainSignViewModel::class.java]
        viewModel.registerEventBus()
        val page = binding ?: return
        val avatar = SpUtils.getString("bind_avatar", "")
        ImageLoader.loadImage(context, avatar, page.avatarIv)
        ImageLoader.loadImage(context, avatar, page.resultAvatarIv)
        page.signTitleTv.text = if (payType == 1) "微信红包雨报名" else "支付宝红包雨报名"
        // The page always opens on the first stage; only continueFlagLiveData moves it on.
        showStage(first = true)

        viewModel.redSignInfoLiveData.observe(viewLifecycleOwner) { info ->
            val gold = info?.uGold?.toString() ?: "0"
            // A null info or uGold shows "0" in both coin views, and a null msg leaves the sign
            // text blank.
            page.moneyTv.text = gold
            page.resultRightMoneyTv.text = gold
            page.signTextTv.text = info?.msg ?: ""
        }
        // False values are ignored, so nothing ever turns the page back to the first stage.
        viewModel.continueFlagLiveData.observe(viewLifecycleOwner) { watched ->
            if (watched) showStage(first = false)
        }
        page.ensureTv.setOnClickListener {
            // The stage is read from the first layout's visibility: on the first stage the button
            // plays the ad, on the second it closes the page.
            if (page.signFirstLayout.visibility == View.VISIBLE) {
                viewModel.loadRewardAd(requireActivity(), RewardPosition.RED_ENVELOPE_SIGN)
            } else {
                // Allowing state loss lets a tap after onSaveInstanceState still close the page
                // instead of throwing.
                dismissAllowingStateLoss()
            }
        }
        page.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        // The type goes out as a string, so type 1 is sent as "1".
        viewModel.requestRedEnvelopRainSign(payType.toString())
    }

    private fun showStage(first: Boolean) {
        val page = binding ?: return
        page.signFirstLayout.visibility = if (first) View.VISIBLE else View.GONE
        page.signSecondLayout.visibility = if (first) View.GONE else View.VISIBLE
        page.ensureTv.text = if (first) "开" else "我知道了"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted on every dismissal, whether it came from either button or the back key.
        EventBus.getDefault().post(RedRainCloseEvent())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are not held past their lifetime; showStage does nothing from here on.
        binding = null
    }

    /** Shows this page for withdrawal channel [type] (1 WeChat, 2 Alipay). */
    fun showSign(type: Int, manager: FragmentManager) {
        // Arguments must be set before show because onCreate reads the type from them; any earlier
        // arguments are replaced.
        arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        show(manager, TAG)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val TAG = "RedEnvelopRainSignFragment"

        @JvmStatic
        fun newInstance(): RedEnvelopRainSignFragment = RedEnvelopRainSignFragment()
    }
}
