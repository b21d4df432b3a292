/*
 * Draws the lucky red page from the presenter's answers and sends the open button back to the
 * presenter. showPage stores a page and render redraws from it; showGo writes the opened bag's
 * result straight to the screen. The active, paused and videoShowing flags, together with the
 * page's remaining count, decide whether a tap on open does anything.
 */
package com.garrilix.walk.plays.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.LuckyRedGoBean
import com.garrilix.common.bean.walk.LuckyRedPageBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.walk.R
import unnamed.LuckyRedParams
import unnamed.LuckyRedPresenter
import unnamed.onClick

/**
 * The lucky red packet page (M点福袋) that [LuckyRedPresenter] fills: the bags left today, the
 * gold in the next one, the user's gold, and an "open" button that asks the presenter to open a
 * bag (after a reward video when [videoFirst]). The button works only while the page is active,
 * not paused, and a bag is left.
 */
class LuckyRedView(
    private val activity: Activity,
    private val presenter: LuckyRedPresenter,
    private val params: LuckyRedParams,
    private val videoFirst: Boolean
) {
    /**
     * Nulled in onDestroy, after which every root?. call in this class does nothing.
     */
    private var root: View? = LayoutInflater.from(activity).inflate(R.layout.lucky_red_view, null)
    private var page: LuckyRedPageBean? = null
    private var lastGo: LuckyRedGoBean? = null
    /**
     * Only setActive turns this back on; onStop and hide clear it, so open stays blocked until the
     * presenter calls setActive(true).
     */
    private var active = true
    private var paused = false
    /**
     * Set while a reward video plays, so a second tap on open is ignored until it ends.
     */
    private var videoShowing = false

    init {
        root?.findViewById<TextView>(R.id.tv_lucky_red_back)?.onClick { activity.finish() }
        root?.findViewById<TextView>(R.id.tv_lucky_red_open)?.onClick { open() }
        // page is still null here, so the first render shows the loading text and a disabled
        // button.
        render()
    }

    fun getView(): View? = root

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun onResume() {
        // Resuming clears the pause and redraws from the last page.
        paused = false
        render()
    }

    fun onPause() {
        paused = true
    }

    fun onStop() {
        active = false
    }

    fun onDestroy() {
        root = null
    }

    fun hide() {
        active = false
        root?.visibility = View.GONE
    }

    /** Shows the page again from the last answers, visible once more after [hide]. */
    fun refresh() {
        root?.visibility = View.VISIBLE
        render()
    }

    fun showPage(bean: LuckyRedPageBean) {
        page = bean
        render()
    }

    /** The opened bag's gold; the page that follows brings the new count. */
    fun showGo(bean: LuckyRedGoBean) {
        // The remaining count and the button are left as they are until the next page is shown.
        lastGo = bean
        text(R.id.tv_lucky_red_result, "恭喜获得 ${bean.gold} 金币")
        text(R.id.tv_lucky_red_balance, "我的金币：${bean.user_gold}")
    }

    fun showError(msg: String?) {
        // A null or empty message falls back to a generic network error text.
        text(R.id.tv_lucky_red_result, if (msg.isNullOrEmpty()) "网络异常，请稍后重试" else msg)
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Each value is saved only once its answer has arrived.
        page?.let { outState.putInt(KEY_REMAIN, it.remain_num) }
        lastGo?.let { outState.putInt(KEY_LAST_GOLD, it.gold) }
    }

    private fun open() {
        val current = page ?: return
        // With remain_num 0 a tap does nothing, even when the button is still enabled.
        if (!active || paused || videoShowing || current.remain_num <= 0) return
        if (!videoFirst) {
            presenter.refreshRedGo()
            return
        }
        // Set before the video starts; both outcomes clear it, and only a paid video opens the
        // bag.
        videoShowing = true
        val param = RewardVideoParam()
        param.type = 1000
        param.position = RewardPosition.REWARD_MAIN_FLOATING_RED
        ADHelper.showRewardVideoAd(activity, param, onReward = {
            videoShowing = false
            presenter.refreshRedGo()
        }, onFail = {
            videoShowing = false
        })
    }

    private fun render() {
        val bean = page
        if (bean == null) {
            text(R.id.tv_lucky_red_remain, "福袋加载中…")
            // Disabled until a page arrives; open also returns on a null page.
            root?.findViewById<TextView>(R.id.tv_lucky_red_open)?.isEnabled = false
            return
        }
        // With remain_num 3 and total_num 5 this reads "今日剩余福袋：3/5".
        text(R.id.tv_lucky_red_remain, "今日剩余福袋：${bean.remain_num}/${bean.total_num}")
        text(R.id.tv_lucky_red_gold, if (bean.remain_num > 0) "福袋内有 ${bean.gold} 金币" else "今日福袋已领完，明天再来")
        text(R.id.tv_lucky_red_balance, "我的金币：${bean.user_gold}")
        // Once remain_num reaches 0 the button is disabled and the gold line says the day's bags
        // are gone.
        root?.findViewById<TextView>(R.id.tv_lucky_red_open)?.isEnabled = bean.remain_num > 0
    }

    private fun text(id: Int, value: String) {
        root?.findViewById<TextView>(id)?.text = value
    }

    private companion object {
        const val KEY_REMAIN = "lucky_red_remain"
        const val KEY_LAST_GOLD = "lucky_red_last_gold"
    }
}
