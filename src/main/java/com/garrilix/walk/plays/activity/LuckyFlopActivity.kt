/*
 * Runs a three-card flip. A tap requests a reward from the server, plays a reward video tied to
 * that reward's did, and marks the card as turned once the video pays out. One flag lets only one
 * request or video run at a time, and a card's selected state keeps it from being flipped twice.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.network.NetworkClient
import com.garrilix.walk.R
import unnamed.UidManager
import unnamed.onClick

/**
 * 翻牌 (InnerSplashActivityNew position 0): three face-down cards. The card the user picks gets
 * its reward from the server (Ad/reward); it is turned over once a reward video at the card-flip
 * position has been watched and the video's presenter has claimed that reward again by its did
 * (type 2000, 领取金币翻倍). A turned card cannot be picked again.
 */
class LuckyFlopActivity : AppCompatActivity() {

    /**
     * Set from the first tap until the request fails or the video ends either way, so taps on any
     * card are ignored meanwhile.
     */
    private var flipping = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_flop)
        findViewById<TextView>(R.id.tv_flop_back).onClick { finish() }
        // The three cards share one handler; each passes its own view, so only the card tapped can
        // turn.
        listOf(R.id.tv_flop_card_1, R.id.tv_flop_card_2, R.id.tv_flop_card_3).forEach { id ->
            val card = findViewById<TextView>(id)
            card.onClick { flip(card) }
        }
    }

    private fun flip(card: TextView) {
        // One video at a time, and only for a card still face down.
        if (flipping || card.isSelected) return
        flipping = true
        // The reward is requested first, under the user's uid and the "flop" key; its did links
        // the later video to it.
        NetworkClient().requestAdReward(UidManager.getInstance().getUid(), "flop", "", object : NetworkClient.ResponseCallback<GoldBean> {
            // A success without a body still goes on to the video, with a null did.
            override fun onSuccess(data: GoldBean?, code: Int, msg: String?) = watch(card, data?.did)
            override fun onFailed(isShowToast: Boolean, code: Int, msg: String?) {
                flipping = false
            }
        })
    }

    private fun watch(card: TextView, did: String?) {
        // The answer can arrive after the screen has closed; then no video is shown.
        if (isDestroyed) return
        val param = RewardVideoParam()
        param.type = 2000
        param.position = RewardPosition.REWARD_FLIP_CARD
        param.did = did
        ADHelper.showRewardVideoAd(this, param, onReward = {
            flipping = false
            if (!isDestroyed) {
                // isSelected is what flip checks to refuse a turned card; the text is what the
                // user sees.
                card.isSelected = true
                card.text = "已翻开"
            }
        }, onFail = {
            flipping = false
        })
    }
}
