/*
 * Builds a ranking card entirely in code: a round, stroked avatar loaded with Glide, a rank image
 * overlaid at the top, and a name line and level line stacked below. The constructor first copies
 * XML attributes into fields, then initViews builds the children from those fields, so the order
 * of those two steps matters. Child ids link the layout: the name is placed under the avatar's id
 * and the level under the name's id. The public setters later update both the stored field and its
 * view.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.garrilix.answer.R
import unnamed.DpUtils
import unnamed.DrawableUtils

class FirstThreeView : ConstraintLayout {

    /**
     * These initial values are replaced in the constructor by the attribute reads, which yield
     * null when an attribute is not set.
     */
    private var name: String? = "名字"
    private var pass: String? = "第几关"
    private var headImg: String? = ""
    @Dimension
    private var size: Float = 44.0f
    private var rankImage: Drawable? = null
    private var strokeColor: ColorStateList? = null

    private var headImgView: ShapeableImageView? = null
    private var nameView: TextView? = null
    private var passView: TextView? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        rankImage = DrawableUtils.getDrawable(getContext(), R.mipmap.setup_close)
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FirstThreeView)
        name = typedArray.getString(R.styleable.FirstThreeView_name)
        pass = typedArray.getString(R.styleable.FirstThreeView_passNum)
        headImg = typedArray.getString(R.styleable.FirstThreeView_headImg)
        strokeColor = typedArray.getColorStateList(R.styleable.FirstThreeView_strokeColor)
        // Replaces the drawable set above; the result is null when rankImg is not set in XML.
        rankImage = typedArray.getDrawable(R.styleable.FirstThreeView_rankImg)
        size = typedArray.getDimension(R.styleable.FirstThreeView_size,44.0f)
        // Every attribute must be read before recycle, since the array cannot be used afterwards.
        typedArray.recycle()
        initViews()
    }

    /**
     * 初始化布局
     */
    private fun initViews() {
        // The id lets nameView anchor its top to the bottom of the avatar.
        headImgView = ShapeableImageView(context).apply { id = R.id.iv_head_img }
        headImgView?.strokeColor = strokeColor
        headImgView?.setPadding(DpUtils.dp(1), DpUtils.dp(1), DpUtils.dp(1), DpUtils.dp(1))
        headImgView?.strokeWidth = DpUtils.dp(2).toFloat()
        // A radius of half the side makes the avatar a circle; for example, size 132 gives a
        // radius of 66.
        headImgView?.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, size / 2).build()
        // Pinning both the left and right edges to the parent centres the avatar horizontally; its
        // 15dp top margin leaves room above it.
        addView(headImgView, ConstraintLayout.LayoutParams(size.toInt(), size.toInt()).apply {
            leftToLeft = ConstraintSet.PARENT_ID
            rightToRight = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            topMargin = DpUtils.dp(15)
        })
        Glide.with(context).load(headImg).into(headImgView!!)
        var rankImageView = ImageView(context)
        rankImageView.setImageDrawable(rankImage)
        // Added after the avatar and pinned to the parent top with no margin, so it is drawn over
        // the avatar's upper part.
        addView(rankImageView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = ConstraintSet.PARENT_ID
            rightToRight = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
        })
        nameView = TextView(context).apply {
            maxWidth = DpUtils.dp(90)
            id = R.id.tv_rank_name
            text = name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(context.getColor(R.color.color_BEA87A))
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(nameView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = ConstraintSet.PARENT_ID
            rightToRight = ConstraintSet.PARENT_ID
            topToBottom = R.id.iv_head_img
            topMargin = DpUtils.dp(9)
        })
        // Has no id, because no other child is positioned relative to it.
        passView = TextView(context).apply {
            maxWidth = DpUtils.dp(80)
            text = pass
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(context.getColor(R.color.color_896433))
            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(passView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            leftToLeft = ConstraintSet.PARENT_ID
            rightToRight = ConstraintSet.PARENT_ID
            topToBottom = R.id.tv_rank_name
            topMargin = DpUtils.dp(3)
        })
    }

    /**
     * headImgView is created during construction, so the non-null assertion holds for any call
     * made after the view exists.
     */
    fun setHeadImg(url: String) {
        this.headImg = url
        Glide.with(context).load(this.headImg).into(headImgView!!)
    }

    fun setName(mName: String) {
        this.name = mName
        nameView?.text = mName
    }

    fun setPass(mPass: String) {
        this.pass = mPass
        // Unlike the plain text set at build time, this parses HTML, so markup in mPass shows as
        // styled text.
        passView?.text = Html.fromHtml(mPass)
    }
}
