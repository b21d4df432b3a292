/*
 * Shows a centred popup for a lottery prize described by an AnswerLotteryResultBean, picking one
 * of two layouts and filling the icon, title, description, amount and button text according to
 * jp_pos. onCreate first loads a feed ad for non-VIP users, then makes this view the click
 * listener of the three buttons and fills the views for the prize kind. Each click runs the
 * callback matched by view id and then always dismisses the popup. All view lookups are nullable,
 * so an id missing from the chosen layout is skipped silently rather than crashing.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.utils.DensityUtil
import unnamed.PrefsHelper
import unnamed.ActionCallback2
import unnamed.DpUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(context: Context,
                              val dataBean: AnswerLotteryResultBean,
                              private val submitCallback: ActionCallback2<Unit>,
                              private val cancelCallback: ActionCallback2<Unit>,
                              private val doubleCallback: ActionCallback2<Unit>) :
    BaseCenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        // jp_pos 3 and 5 get the red layout; every other value, including unknown ones, gets the
        // gold layout. Only the 3, 5 branch in onCreate writes moneyTv, userRedTv and levelTxTv.
        return if (dataBean.jp_pos != 3 && dataBean.jp_pos != 5) R.layout.dialog_answer_lottery_gold else
            R.layout.dialog_answer_lottery_red
    }

    override fun getMaxWidth(): Int {
        // Caps the width at the screen width minus 40dp. For example, on a 1080px-wide screen at
        // density 3, dp2px(40) is 120, which gives 960px.
        return DensityUtil.getScreenWidthPx(context) - DpUtils.dp2px(40)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> cancelCallback.invoke()
            R.id.submitTv -> submitCallback.invoke()
            R.id.doubleTv -> doubleCallback.invoke()
        }
        // dismiss runs after every click routed here, even for an unlisted id, though only the
        // three wired views send clicks to this listener.
        dismiss()
    }


    override fun onCreate() {
        super.onCreate()

        // The ad is requested before the views are filled; its only input is the adContainerFly
        // container in the inflated layout.
        loadFeedAd()

        findViewById<ImageView?>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<View?>(R.id.submitTv)?.setOnClickListener(this)
        findViewById<View?>(R.id.doubleTv)?.setOnClickListener(this)
        // The double button and its doubleLine divider are shown only when is_double is exactly 1;
        // any other value, including 0, hides both.
        findViewById<View?>(R.id.doubleTv)?.visibility = if (dataBean.is_double == 1) View.VISIBLE else View.GONE
        findViewById<View?>(R.id.doubleLine)?.visibility = if (dataBean.is_double == 1) View.VISIBLE else View.GONE

        // Every branch hides the badge except 7, which fills it with continued_time and shows it.
        val stv_badge_part_time = findViewById<ShapeTextView?>(R.id.stv_badge_part_time)
        when (dataBean.jp_pos) {
            1 -> {
                stv_badge_part_time?.gone()
                //快速过关
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box)
                findViewById<TextView?>(R.id.awardTitleTv)?.apply {
                    visibility = View.VISIBLE
                    text = "快速过关X10"
                }
                findViewById<TextView?>(R.id.awardDesTv)?.apply {
                    visibility = View.VISIBLE
                    text = "每使用1次，系统会自动帮您填写正确答案"
                }
                findViewById<TextView?>(R.id.submitTv)?.apply {
                    // The label depends on a stored boolean that defaults to false: while it is
                    // false or unset the first label is used, and once true the second. This
                    // dialog only reads the flag.
                    text = if (!PrefsHelper.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) "立即使用" else "开心收下"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.visibility = View.GONE
            }
            2 -> {
                stv_badge_part_time?.gone()
                //时间加速包
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box_time)
                findViewById<TextView?>(R.id.awardTitleTv)?.apply {
                    visibility = View.VISIBLE
                    text = "时间加速包"
                }
                findViewById<TextView?>(R.id.awardDesTv)?.apply {
                    visibility = View.VISIBLE
                    text = "时间加速包可以加速系统能量恢复的时间哦"
                }
                findViewById<TextView?>(R.id.submitTv)?.apply {
                    text = "开心收下"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.visibility = View.GONE
            }
            // Values 4 and 8 share this branch, and 6 repeats it: title and description are hidden
            // and awardNumIv shows energy with a plus sign, so energy 20 shows +20.
            4, 8 -> {
                stv_badge_part_time?.gone()
                //能量
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView?>(R.id.awardTitleTv)?.visibility = View.GONE
                findViewById<TextView?>(R.id.awardDesTv)?.visibility = View.GONE
                findViewById<TextView?>(R.id.submitTv)?.apply {
                    text = "开心收下"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.apply {
                    visibility = View.VISIBLE
                    text = "+${dataBean.energy}"
                }
            }

            3, 5 -> {
                stv_badge_part_time?.gone()
                // The answer_lottery_money resource is formatted with jp_data.gold and then parsed
                // as HTML, so markup in the resource is rendered rather than shown as text;
                // compact mode separates block elements with single line breaks.
                findViewById<TextView?>(R.id.moneyTv)?.text = Html.fromHtml(
                    context.run {
                        getString(R.string.answer_lottery_money, dataBean.jp_data.gold)
                    },
                    Html.FROM_HTML_MODE_COMPACT
                )
                // user_money is inserted in its plain string form with no rounding or number
                // formatting.
                findViewById<TextView?>(R.id.userRedTv)?.text =
                    "账户余额：${dataBean.jp_data.user_money}元"
                findViewById<TextView?>(R.id.levelTxTv)?.text = dataBean.jp_data.withdraw_tips
            }

            6 -> {
                stv_badge_part_time?.gone()
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView?>(R.id.awardTitleTv)?.visibility = View.GONE
                findViewById<TextView?>(R.id.awardDesTv)?.visibility = View.GONE
                findViewById<TextView?>(R.id.submitTv)?.apply {
                    text = "开心收下"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.apply {
                    visibility = View.VISIBLE
                    text = "+${dataBean.energy}"
                }
            }
            7 -> {
                findViewById<ImageView?>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_pdsj)
                findViewById<TextView?>(R.id.awardTitleTv)?.apply {
                    visibility = View.VISIBLE
                    // continued_time appears both in this title and in the badge, each time
                    // followed by S.
                    text = "派对时间${dataBean.jp_data.continued_time}S"
                }
                stv_badge_part_time?.apply {
                    text = "${dataBean.jp_data.continued_time}S"
                    visible()
                }
                findViewById<TextView?>(R.id.awardDesTv)?.apply {
                    visibility = View.VISIBLE
                    text = "派对时间内可不受能量限制，不限次闯关哦！"
                }
                findViewById<TextView?>(R.id.submitTv)?.apply {
                    text = "立即进入"
                }
                findViewById<TextView?>(R.id.awardNumIv)?.visibility = View.GONE
            }
            else -> stv_badge_part_time?.gone()
        }
    }

    private fun loadFeedAd() {
        // VIP users get no ad and the container stays as inflated.
        if (CommonApp.instance.isVipUser())
            return

        val fl: FrameLayout? = findViewById(R.id.adContainerFly)
        fl?.run {
            // The context is cast to Activity, so the dialog has to be built with an Activity
            // context. Any other Context throws ClassCastException here whenever the container
            // exists.
            AdPresenter.getInstance(context as Activity).show(context as Activity, this)
        }
    }
}
