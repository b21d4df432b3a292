/*
 * Counts a number from a start value to a target value on top of FlipTextView, one flip per step.
 * setNumberAnimated stores the values and the format, then startSetAnimation shows the first text.
 * It also registers an end-of-animation callback that adds one step, clamps to the target and
 * flips again, until the target has been shown. formatCurrentText pads the integer part with zeros
 * so that each frame keeps the digit count of the longer of the start and target texts. The draw
 * hooks paint a background behind digit characters and a dotDrawables image after each character.
 */
package com.ralrolio.common_business.redenveloprain.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import unnamed.DpUtils
import unnamed.getDrawableCompat

class NumberFlipView(context: Context,attrs:AttributeSet?=null,defStyle:Int=0):FlipTextView(context,attrs,defStyle) {

    private var startValue:Float = 0f   //开始值
    private var targetValue:Float = 0f  //目标值
    private var currentValue:Float = 0f  //当前值

    private var endAnimationListener:((Boolean)->Unit)?= null  //结束动画回调

    private var startText:String =""    //开始时文本内容
    private var endText:String=""       //目标文本内容

    private var splitParts:List<String> = emptyList()   //目标文本和开始文本中较长的一个按小数点分割的结果
    private var format = "%.2f"         //文本格式

    private var  digitDrawables= mutableMapOf<String,Drawable>()     //数字和背景
    private var defaultCharDrawable: Drawable?= null    //默认数字背景
    private var  dotDrawables= mutableMapOf<String,Drawable>()     //小数点和背景

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        setDigitColor(Color.parseColor("#FFFFFF"))
        setDotColor(Color.parseColor("#FFFFFF"))
        // Passes 29dp and the measured width of "." to the parent's setCharSizes.
        super.setCharSizes(DpUtils.dp2px(29).toFloat(),paint.measureText("."))
    }

    /**
     * For example, with the format "%.2f", a start of 5 and a target of 120, splitParts is
     * ["120","00"], so a current value of 5 gives "5.00" and becomes "005.00".
     */
    private fun formatCurrentText(): String {
        val currentStrings = String.format(format,currentValue)
        val currentString = currentStrings.split(".")
        return when{
            splitParts.size==2 && currentString.size==2 -> buildString {
                val left=splitParts.first()
                val right=currentString.first()
                // If the current integer part is already longer, the count is zero or negative and
                // repeat appends nothing.
                repeat(left.length-right.length){
                    append("0")
                }
                append(right)
                append(".")
                append(currentString.last())
            }
            splitParts.size==1 && currentString.size==1 -> buildString {
                val left=splitParts.first()
                val right=currentString.first()
                repeat(left.length-right.length){
                    append("0")
                }
                append(right)
            }
            else-> currentStrings
        }
    }

    /**
     * Precomputes how many steps reach the target, so that the total duration can be shared
     * between the flips.
     */
    private fun startSetAnimation(duration: Long, step: Float) =with(this){
        var tempValue =startValue
        val tempFun:()->Boolean
        val tempStep: Float
        var durations = 0
        if (tempValue>targetValue){
            tempStep =-step
            tempFun ={tempValue>targetValue}
        }else{
            tempStep= step
            tempFun ={tempValue<targetValue}
        }
        // Counts steps until the target is reached or passed; for example, 0 to 1 by 0.3 gives 4
        // steps.
        while (tempFun()){
            durations++
            tempValue +=tempStep
        }
        val check :()->Boolean = if (tempStep<0){
            {
                currentValue<=targetValue
            }
        }else{
            {
                currentValue>=targetValue
            }
        }
        // With a duration of 1000 and 4 steps, each flip lasts 250ms, and never less than 1ms.
        val animationDuration = if (durations!=0) (duration / durations).coerceAtLeast(1L) else 0L
        val end:()->Unit ={
            when{
                // The listener fires only after a flip that displayed the exact target value.
                currentValue == targetValue-> endAnimationListener?.invoke(true)
                else->{
                    currentValue+=tempStep
                    // An overshooting step is clamped, so the last frame shows the target and the
                    // next callback meets the equality above.
                    if (check()){
                        currentValue = targetValue
                    }
                    setTextWithAnimation(formatCurrentText(),animationDuration)
                    Unit
                }
            }

        }

        // The callback is registered before the first flip, so that flip's end starts the chain.
        super.setAnimationEnd { end() }
        // The first frame shows startValue for 100ms, before any step is added.
        setTextWithAnimation(formatCurrentText(), duration = 100)
    }

    //设置默认数字背景
    fun setCharDefaultBackground(backgroundRes:Int)=with(this){
        defaultCharDrawable= context.getDrawableCompat(backgroundRes)
    }

    //设置动画结束回调
    fun setEndAnimationListener(callback:(Boolean)->Unit)=with(this){
        endAnimationListener=callback
    }

    override fun onAfterDrawChar(index: Int, new: String, old: String, canvas: Canvas, rect: Rect) {
        val dotDrawable = dotDrawables[new] ?: dotDrawables[old]
        dotDrawable?.let {
            val drawable =dotDrawable
            val width = drawable.bounds.width()
            val height =drawable.bounds.height()
            // Centres the image horizontally in the character cell and rests it on the cell's
            // bottom edge.
            val left = rect.centerX() - width / 2
            val top = rect.bottom - height
            val right = left + width
            val bottom = top + height
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
            // Restores the bounds to the origin, so their width and height still hold the image
            // size on the next draw.
            drawable.setBounds(0, 0, width, height)
        }
    }


    fun setNumberAnimated(
        startValue:Float,
        targetValue:Float,
        duration: Long,
        step: Float,
        format: String
    )=with(this){
        this.startValue =startValue
        this.targetValue =targetValue
        this.currentValue =startValue
        this.format=format
        startText = String.format(format,startValue)
        endText = String.format(this.format,targetValue)
        // The longer of the two formatted texts sets the padding width for every frame.
        splitParts = if (startText.length>endText.length) {
            startText.split(".")
        }else{
            endText.split(".")
        }
        startSetAnimation(duration,step)
    }

    override fun onBeforeDrawChar(
        index: Int,
        new: String,
        old: String,
        canvas: Canvas,
        rect: Rect
    ) {
        // The background is drawn only when neither the old nor the new character is a dot.
        if (new != "." && old != ".") {
            (digitDrawables[new] ?: digitDrawables[old] ?: defaultCharDrawable)?.let {
                // A drawable keyed by the new character is preferred, then one keyed by the old
                // character, then the default.
                it.setBounds(rect.left, rect.top, rect.right, rect.bottom)
                it.draw(canvas)
            }
        }
    }
}
