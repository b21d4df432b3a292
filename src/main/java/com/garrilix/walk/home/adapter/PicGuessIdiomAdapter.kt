/*
 * Binds answer tiles for a picture idiom game, choosing a background picture, title color and
 * effect from each item's status code. Status 1 shows the lottie view, status 2 plays a short grow
 * effect on the title, and status 3 shakes the whole tile. Statuses 0 and 1 use dark text and 2
 * and 3 use white text. Each effect is a single Animation object created with the adapter and
 * reused for every row.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.PicGuessIdiomAnswerModel

import unnamed.ImageLoader

class PicGuessIdiomAdapter : BaseQuickAdapter<PicGuessIdiomAnswerModel, BaseViewHolder> {
    constructor() : super(R.layout.item_pic_guess_idiom_answer)

    /**
     * Every call here passes a drawable resource id.
     */
    private fun loadImage(any: Any, ivPic: ImageView) {
        ImageLoader.load(context, any, ivPic)
    }

    override fun convert(holder: BaseViewHolder, item: PicGuessIdiomAnswerModel) {
        val ivPic = holder.getView<ImageView>(R.id.ivPic)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val clIdiom = holder.getView<ConstraintLayout>(R.id.clIdiom)
        tvTitle.text = item.title
        // A status outside 0 to 3 changes nothing, so a recycled tile keeps the look of its
        // previous item.
        when(item.status){
            0 ->{
                tvTitle.setTextColor(Color.parseColor("#FF482E0C"))
                holder.setVisible(R.id.lottieView,false)
                holder.setVisible(R.id.tvTitle,true)
                loadImage(R.drawable.pic_answer_white,ivPic)
            }
            1 ->{
                tvTitle.setTextColor(Color.parseColor("#FF482E0C"))
                holder.setVisible(R.id.lottieView,true)
                holder.setVisible(R.id.tvTitle,true)
                loadImage(R.drawable.pic_answer_brown,ivPic)

            }
            2 ->{
                tvTitle.setTextColor(Color.parseColor("#FFFFFFFF"))
                holder.setVisible(R.id.lottieView,false)
                holder.setVisible(R.id.tvTitle,true)
                loadImage(R.drawable.pic_answer_green,ivPic)
                // Posting to the title's message queue starts the scale only after the current
                // bind has returned.
                tvTitle.post {
                    playScale(tvTitle, this)
                }
            }
            3 ->{
                tvTitle.setTextColor(Color.parseColor("#FFFFFFFF"))
                holder.setVisible(R.id.lottieView,false)
                holder.setVisible(R.id.tvTitle,true)
                loadImage(R.drawable.pic_answer_red,ivPic)
                clIdiom.startAnimation(translateAnimation)
            }
        }

    }
    /**
     * Grows the view from 100% to 108% around its center over 500 ms. Because fillAfter is not
     * set, the view returns to normal size when the animation ends.
     */
    private val scaleAnimation = ScaleAnimation(
        1f,
        1.08f,
        1f,
        1.08f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        duration = 500
    }

    /**
     * CycleInterpolator(2f) swings the 10 px offset back and forth twice in each run, and
     * repeatCount 1 plays it once more, giving a shake of about 600 ms.
     */
    private val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f).apply {
        interpolator = CycleInterpolator(2f)
        repeatCount = 1
        duration = 300
    }
    private fun playScale(tvTitle: TextView, picGuessIdiomAdapter: PicGuessIdiomAdapter) {
        //缩放动画
        tvTitle.startAnimation(picGuessIdiomAdapter.scaleAnimation);
    }

}
