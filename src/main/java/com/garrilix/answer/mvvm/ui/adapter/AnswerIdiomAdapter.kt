/*
 * Binds the cells of an idiom character grid. A cell is drawn only when its item's id equals its
 * adapter position; otherwise the row is collapsed to zero size. A visible cell's look follows its
 * item state, checked in this order: disabled, complete, filled blank (right or wrong), selected
 * empty blank, then plain. The scale and shake animations are built once per adapter and shared by
 * every cell. A wrong, selected cell shakes, plays an error sound and, the first time this adapter
 * reaches that case, may open a guide overlay that appears until it is dismissed once, which is
 * saved in preferences.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.IdiomCharsBean
import unnamed.AnswerErrorGuideLayer
import unnamed.SoundManager
import unnamed.SpUtils

class AnswerIdiomAdapter : BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.model_item_answer_idiom) {

    /**
     * Each of these animations is a single instance shared by every cell that this adapter binds.
     */
    private var scaleAnimation : ScaleAnimation? = null
    private var shakeAnimation : TranslateAnimation? = null
    /**
     * Goes from 0 to 1 the first time a wrong selected cell is bound, which limits guide attempts
     * to one per adapter instance.
     */
    private var shakeCount = 0


    init {

        if (scaleAnimation == null){
            // Grows the view from 1.0 to 1.08 around its centre over 500ms; fillAfter is not set,
            // so the view returns to normal size when it ends.
            scaleAnimation = ScaleAnimation(1.0f,1.08f,1.0f,1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation?.duration = 500
        }
        if(shakeAnimation == null){
            // Moves the view up to 10px on the x axis. CycleInterpolator(2) makes it swing back
            // and forth twice in 300ms, and repeatCount 1 plays it twice, for about 600ms in all.
            shakeAnimation = TranslateAnimation(0f,10f,0f,0f)
            shakeAnimation?.interpolator = CycleInterpolator(2F)
            shakeAnimation?.repeatCount = 1
            shakeAnimation?.duration = 300
        }
    }



    /**
     * Views are recycled, so a holder collapsed for one item may be reused for another; the
     * visible branch must restore the size as well as the visibility. Setting the size to 0
     * removes the space the row takes.
     */
    private fun setVisibility(isVisibility : Boolean,parent : View){
        val lp = parent.layoutParams as RecyclerView.LayoutParams
        if(isVisibility){
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            parent.visibility = View.VISIBLE
        }else{
            parent.visibility = View.GONE
            lp.height = 0
            lp.width  = 0
        }
        parent.layoutParams = lp
    }


    /**
     * Casts context to Activity, which throws ClassCastException if the adapter was given some
     * other context.
     */
    private fun isActivityGone(): Boolean {
        return ((context as Activity).isFinishing || (context as Activity).isDestroyed)
    }


    /**
     * 显示新手引导
     */
    @SuppressLint("ResourceType")
    private fun showGuide(etContent: View) {
        // The guide is skipped when the activity is closing or gone, or when the saved flag shows
        // it was already dismissed.
        if (isActivityGone() || SpUtils.getBoolean("KEY_ANSWER_GUIDE_3", false)) {
            return
        }
        val builder = GuideBuilder()

        builder.setTargetView(etContent)
            .setAlpha(0)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            // Saving the flag on dismiss stops the guide from showing again, and performClick
            // passes the tap on to the cell's click listener.
            override fun onDismiss() {
                SpUtils.putBoolean("KEY_ANSWER_GUIDE_3", true)
                etContent.performClick()
            }

        })
        builder.addComponent(AnswerErrorGuideLayer())
        val controller = builder.createGuide()
        controller.show(context as Activity?)
    }

    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        // Only items whose id matches their position are drawn; for example, an item with id 3
        // shown at position 5 is collapsed.
        if(item.id == holder.layoutPosition){
            val parent = holder.itemView
            setVisibility(true,parent)
            val itemLay = holder.getView<FrameLayout>(R.id.itemLay)
            val tvIdiom = holder.getView<TextView>(R.id.idiomTv)
            val gotRight = holder.getView<ImageView>(R.id.animIv)
            val selectAnimal = holder.getView<LottieAnimationView>(R.id.selectAnimal)
            val errorAnimal  = holder.getView<LottieAnimationView>(R.id.errorAnimal)

            tvIdiom.setText(item.idiom)
            // A disabled cell takes priority over every other state and shows grey text with both
            // animations stopped.
            if(item.isDisIdiom){
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_dis)
                tvIdiom.setTextColor(Color.parseColor("#A5A5A5"))
                selectAnimal.pauseAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.pauseAnimation()
                errorAnimal.visibility = View.INVISIBLE
            }else if(item.isComplete){
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_right)
                tvIdiom.setTextColor(context.getColor(R.color.white))
                selectAnimal.pauseAnimation()
                selectAnimal.visibility = View.INVISIBLE
                errorAnimal.pauseAnimation()
                errorAnimal.visibility = View.INVISIBLE
                // isShowAnim is set on the item, so rebinding a completed cell does not replay the
                // scale.
                if(!item.isShowAnim){
                    item.isShowAnim = true
                    // Posting defers the animation until the view has been laid out.
                    tvIdiom.post {
                        tvIdiom.startAnimation(scaleAnimation)
                    }
                }
            }else if (item.isSpace && !TextUtils.isEmpty(item.idiom)){
                // A filled blank is judged by an exact text match with rightKey; a match shows the
                // confirmed background and no animation.
                if(TextUtils.equals(item.idiom,item.rightKey)){
                    tvIdiom.setTextColor(context.getColor(R.color.color_482e0c))
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                    errorAnimal.pauseAnimation()
                    errorAnimal.visibility = View.INVISIBLE
                    selectAnimal.pauseAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                }else{
                    tvIdiom.setTextColor(context.getColor(R.color.color_ff2b2b))
                    selectAnimal.pauseAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                    // A wrong fill that is also selected gets the error look. No one-shot flag
                    // applies here, so each bind in this state shakes the cell and plays the sound
                    // again.
                    if(item.isSelect){
                        itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed_none)
                        itemLay.post {
                            errorAnimal.visibility = View.VISIBLE
                            errorAnimal.playAnimation()
                        }

                        itemLay.startAnimation(shakeAnimation);
                        SoundManager.playAnswerError()
                        // shakeCount is per adapter instance, so a new adapter may try again;
                        // showGuide's saved flag still blocks it after one dismissal.
                        if(shakeCount == 0){
                            shakeCount++
                            itemLay.post {
                                // Posted so the item view is laid out before the guide measures it
                                // as its target.
                                showGuide(holder.itemView)
                            }
                        }
                    }else{
                        itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                        errorAnimal.pauseAnimation()
                        errorAnimal.visibility = View.INVISIBLE
                    }
                }

            }else if(item.isSpace && item.isSelect){
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_default_none)
                    errorAnimal.pauseAnimation()
                    errorAnimal.visibility = View.INVISIBLE
                    itemLay.post {
                        selectAnimal.visibility = View.VISIBLE
                        selectAnimal.playAnimation()
                    }
                tvIdiom.setTextColor(context.getColor(R.color.color_482e0c))
            } else{
                    // A plain cell shows the default background and dark text, and any animation
                    // left from a recycled view is stopped and hidden.
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_default)
                    tvIdiom.setTextColor(context.getColor(R.color.color_482e0c))
                    selectAnimal.pauseAnimation()
                    selectAnimal.visibility = View.INVISIBLE
                errorAnimal.pauseAnimation()
                errorAnimal.visibility = View.INVISIBLE
                }


        }else{
            val parent = holder.itemView
            // The row collapses to zero size so it takes no space in the grid.
            setVisibility(false,parent)
        }

    }

}
