package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.RewardPosition
import com.garrilix.walk.R
import unnamed.onClick

/**
 * 翻牌 (InnerSplashActivityNew position 0): three face-down cards. The card the user picks is
 * turned over once a reward video at the card-flip position has been watched; the video's
 * presenter claims that reward from the server. A turned card cannot be picked again.
 */
class LuckyFlopActivity : AppCompatActivity() {

    private var flipping = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_flop)
        findViewById<TextView>(R.id.tv_flop_back).onClick { finish() }
        listOf(R.id.tv_flop_card_1, R.id.tv_flop_card_2, R.id.tv_flop_card_3).forEach { id ->
            val card = findViewById<TextView>(id)
            card.onClick { flip(card) }
        }
    }

    private fun flip(card: TextView) {
        // One video at a time, and only for a card still face down.
        if (flipping || card.isSelected) return
        flipping = true
        val param = RewardVideoParam()
        param.type = 1000
        param.position = RewardPosition.REWARD_FLIP_CARD
        ADHelper.showRewardVideoAd(this, param, onReward = {
            flipping = false
            if (!isDestroyed) {
                card.isSelected = true
                card.text = "已翻开"
            }
        }, onFail = {
            flipping = false
        })
    }
}
