/*
 * Animates red packets falling over a fixed background on a SurfaceView and lets the user tap
 * them. start2 marks the view running and starts a thread whose run schedules a Timer. Every 15 ms
 * the timer task clears and repaints the surface, moves each item down by its speed, drops items
 * past a bottom line, then tries to spawn one new item. ACTION_DOWN hit-tests the same list, hands
 * the first hit to the listener and removes it. The draw loop, the tap loop and removeItem lock on
 * the shared list, and surfaceDestroyed cancels the timer but keeps running set so surfaceCreated
 * can restart it.
 */
package com.garrilix.walk.redenveloprain.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.garrilix.common.app.CommonApp
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.walk.R
import unnamed.BindingAdapters
import unnamed.ScreenUtil
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself as the holder callback in init; as a Runnable it is started on a new Thread by
 * start2 and surfaceCreated.
 */
open class RedPacketFallingView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SurfaceView(
        context, attrs, defStyleAttr
    ), SurfaceHolder.Callback, Runnable {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Counts taps that hit an item; the shown code only logs it.
     */
    private var clickCount = 0
    /**
     * Replaced on every run call; stop, reset and surfaceDestroyed cancel whichever timer is
     * current.
     */
    var timer: Timer? = null
    /**
     * Cached from the first locked canvas; 0 means not yet measured.
     */
    private var canvasHeight = 0
    private var generateCount = 0
    /**
     * Set together with canvasHeight and bounds the spawn x range in generateFallingItem.
     */
    private var canvasWidth = 0
    /**
     * x of the last generated candidate, kept even when that candidate was not added; the next x
     * is chosen relative to it.
     */
    private var lastItemX = 0
    private var itemBitmap: Bitmap? = null
    /**
     * Items added minus items removed, updated by generateFallingItem, the draw loop and
     * removeItem.
     */
    private var fallingCount = 0
    private val random = Random()

    /**
     * Draw scale for type 0 items only; hit and overlap rects use the unscaled itemWidth and
     * itemHeight.
     */
    private val scale = 0.8f

    //下落的每一项
    inner class FallingItem {
        var bitmap: Bitmap? = null

        //当前的Y轴位置，初始时小于屏幕至不可见-用以实现掉落动画的起点不是直接从屏幕顶部开始掉落
        var y = 0

        //当前的X轴位置
        var x = 0

        //当前y轴下落的速度
        var speed = 0
        /**
         * Overlap box read by generateFallingItem; each tick moves its top and bottom, while left
         * and right stay as created.
         */
        var rect: Rect? = null

        //类型(0:普通红包)
        var type = 0
        var rotation = 0 // 旋转角度
    }

    /**
     * Shared by the UI thread and the timer thread; the index loops over it run inside
     * synchronized(fallingItems).
     */
    private var fallingItems: MutableList<FallingItem>? = ArrayList()
    private val bitmapPaint = Paint()

    private val textPaint = Paint()

    private var backgroundBitmap: Bitmap? = null
    private var bottomBitmap: Bitmap? = null
    private var packetIconBitmap: Bitmap? = null
    private var packetBitmap: Bitmap? = null

    /**
     * 下落元素的宽高
     */
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0

    private var holder: SurfaceHolder? = null

    private var matrix: Matrix? = null

    /**
     * Pixels added to an item's y per 15 ms tick.
     */
    var speedValue = 0

    init {
        textPaint.textSize = DeviceUtil.spToPx(context, 35f).toFloat()
        textPaint.isAntiAlias = true
        backgroundBitmap = BitmapFactory.decodeResource(resources, R.mipmap.red_falling_bg)
        bottomBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_red_fall_bottom)
        packetIconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.red_packet_icon)

        packetBitmap = packetIconBitmap
        // Items are sized from the packet icon, so hit tests and overlap checks use its
        // dimensions.
        itemWidth = packetBitmap?.width!!
        itemHeight = packetBitmap?.height!!
        holder = getHolder()
        holder?.addCallback(this)
        // A translucent format lets the CLEAR draws show what lies behind the view wherever no
        // bitmap is painted.
        holder?.setFormat(PixelFormat.TRANSLUCENT)
        matrix = Matrix()

        // Example: a height scale of 2.0 gives 11 px per tick, about 733 px per second at 66.7
        // ticks per second.
        speedValue = (BindingAdapters.getHeightScale() * 5.5f).toInt()
    }

    private var onClickListener: OnRedPacketClickListener? = null


    /**
     * 监听红包点击事件的回调，需设置
     */
    interface OnRedPacketClickListener {
        /**
         * 当点击下落元素时回调
         */
        fun onItemClick(fallingObject: FallingItem, x: Int, y: Int)
    }

    private var active = true
    private var destroyed = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        //处理触摸事件
        val action = event.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                //遍历所有下落的元素对象，判断是否被点击
                var item: FallingItem?
                var i = 0
                // The size is read before the lock is taken, so the check inside the loop stops
                // early if the list has shrunk since then.
                val n: Int = fallingItems!!.size
                synchronized(fallingItems!!) {
                while (i < n) {
                    if (i >= fallingItems!!.size) break
                    item = fallingItems!![i]
                    // For type 0 the hit box runs from the item's top-left corner across the full
                    // icon size.
                    val rect = Rect(
                        item.x,
                        item.y,
                        item.x + (if (item.type == 0) itemWidth else itemBitmap!!.width),
                        item.y + (if (item.type == 0) itemHeight else itemBitmap!!.height)
                    )
                    Log.e("devuser", "点击的坐标----x:" + event.x + ",y:" + event.y)
                    Log.e("devuser", "点击的type:" + item.type)
                    //判断是否命中
                    if (rect.contains(event.x.toInt(), event.y.toInt())) {
                        clickCount++
                        //类型为1的红包点击后停止下落
                        if (item.type == 1 && onClickListener != null) {
                            // A type 1 hit with a listener set ends the whole animation instead of
                            // notifying the listener.
                            stop()
                            // removeItem takes the same monitor again, which Java allows on the
                            // thread that already holds it.
                            removeItem(item)
                            active = false
                        } else {
                            // With no listener, a hit is counted but the item stays in the list.
                            onClickListener?.let {
                                it.onItemClick(item, event.x.toInt(), event.y.toInt()) //回调给监听者
                                removeItem(item) //移除此元素
                            }
                        }
                        Log.d("Falling", "count: ${clickCount}")
                        // Only the first item that contains the point is handled per tap.
                        break
                    }
                    i++
                }
                }
                Log.e("ACTION_DOWN", "点击了区域 X...:${event.x},Y:${event.y}")

                Log.e("ACTION_DOWN", "点击了区域 X...:${event.x},Y:${event.y}")
                // Every event is consumed, so the view keeps receiving the rest of the gesture.
                return true
            }
        }
        return true
    }

    //下落线程
    override fun run() {
        var canvas: Canvas? = null
        var item: FallingItem? = null
        // run only schedules the timer and returns; the timer's own thread does all drawing and
        // spawning.
        timer = Timer()

        // Zero delay and a 15 ms period; fixed-rate scheduling runs late ticks back to back to
        // catch up.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Once running is false, every tick empties the list, so only the background and
                // bottom image are drawn.
                if (!running) {
                    fallingItems?.clear()
                }
                try {
                    canvas = holder!!.lockCanvas()
                    // The size is captured once, and generateFallingItem later reads canvasWidth.
                    if (canvasHeight == 0) {
                        canvasHeight = canvas?.height!!
                        canvasWidth = canvas?.width!!
                    }
                    // Clearing first erases last tick's items; without it the moving packets would
                    // smear.
                    canvas?.drawColor(0, PorterDuff.Mode.CLEAR)
                    canvas?.drawBitmap(backgroundBitmap!!, 0f, 0f, bitmapPaint)
                    // The bottom image sits flush against the scaled design height.
                    canvas?.drawBitmap(
                        bottomBitmap!!,
                        0f,
                        (ScreenUtil.scaleHeight(CommonApp.designHeight) - bottomBitmap!!.height).toFloat(),
                        bitmapPaint
                    )
                } catch (e: Exception) {

                }

                Log.e("run1111", "run11111111---:$active" + "fallingItems-size:${fallingItems!!.size}")
                synchronized(fallingItems!!) {
                var i = 0
                while (i < fallingItems!!.size) {
                    if (fallingItems?.size != 0) {
                        item = fallingItems!![i]
                        //当前的Y轴位置
                        val y = item!!.y
                        // Example: a scaled height of 1600, 20 dp as 60 px and a 300 px bottom
                        // image give h2 = 1360, so an item is dropped once its top passes 1360.
                        val h =
                            ScreenUtil.scaleHeight(CommonApp.designHeight) + DeviceUtil.dpToPx(
                                context, 20f
                            )
                        val h2 = (h - bottomBitmap!!.height).toFloat()

                        if (y > h2) { //下落的位置超出了屏幕的高度时就将其移除
                            // Removal shifts later items down one index; the decrement and the
                            // following i++ revisit the same index.
                            fallingItems!!.remove(item)
                            fallingCount--
                            i--
                        } else {
                            //绕元素中心旋转
                            matrix!!.setRotate(item!!.rotation.toFloat(), itemWidth / 2f, itemHeight / 2f)
                            // Matrix order is rotate about the center, scale about the origin,
                            // then translate, so the scaled icon's top-left corner lands on (x,
                            // y).
                            val s = if (item!!.type == 0) scale else 1f

                            matrix!!.postScale(s, s) // 缩放

                            matrix!!.postTranslate(item!!.x.toFloat(), item!!.y.toFloat())
                            canvas?.drawBitmap(item!!.bitmap!!, matrix!!, bitmapPaint)
                            // Position advances after drawing, so a new item is first shown at its
                            // spawn y.
                            item!!.y = item!!.y + item!!.speed
                            //设置每个元素下落后的位置，这里没有更改x轴位置，但相应的我们可以设置其向左右偏移动，模拟微风送绸自落的感觉
                            item?.rect?.top = item!!.y
                            // Keeps the rect in step with y for the next overlap test.
                            item?.rect?.bottom = item!!.y + if (item!!.type == 0) itemHeight else itemBitmap!!.height
                        }
                        i++
                    }
                }
                }
                try {
                    // Posting happens before spawning, so a new item is first drawn on the next
                    // tick; a throw here also skips this tick's spawn.
                    holder!!.unlockCanvasAndPost(canvas)
                    Log.e("run1111", "fallingItems-size:${fallingItems!!.size}")
                    generateFallingItem()
                } catch (e: Exception) {
                }

            }
        }, 0, 15)
    }

    /**
     * With null, taps still count hits but remove nothing.
     */
    open fun setOnRedPacketClickListener(listener: OnRedPacketClickListener?) {
        this.onClickListener = listener
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        initPaint()

        // A surface lost while running is resumed with a fresh thread and timer; otherwise only
        // the background is painted once.
        if (destroyed && running) {
            active = true
            //重新启动下落线程
            post { Thread(this@RedPacketFallingView).start() }
        } else {
            //只绘制背景
            val canvas = surfaceHolder.lockCanvas()
            canvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR)
            canvas?.drawBitmap(backgroundBitmap!!, 0f, 0f, bitmapPaint)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }
    }

    override fun surfaceChanged(
        surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int
    ) = Unit

    /**
     * running is left unchanged so surfaceCreated can tell that the animation should resume.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        timer?.cancel()
        active = false
        destroyed = true
    }

    fun initPaint() {
        bitmapPaint.isAntiAlias = true
    }

    /**
     * 停止下落
     */
    open fun stop() {
        // Clearing running also stops generateFallingItem from adding items.
        timer?.cancel()
        active = false
        running = false
    }

    fun removeItem(moveModel: FallingItem) {
        // y is moved above the screen before removal, which a caller still holding the item also
        // sees.
        moveModel.y = -100
        synchronized(fallingItems!!) {
            // An item that is not in the list leaves fallingCount unchanged.
            if (fallingItems!!.contains(moveModel)) {
                fallingItems!!.remove(moveModel)
                fallingCount--
            }
        }
    }

    /**
     * 两个矩形是否相交
     */
    fun rectsIntersect(rect1: Rect, rect2: Rect): Boolean {
        // Rect.intersects needs an overlap of positive area; rects that only touch at an edge do
        // not count.
        return rect1.intersects(rect2.left, rect2.top, rect2.right, rect2.bottom)
    }

    /**
     * Paints the same background and bottom image as a timer tick, with no items.
     */
    fun drawBackground() {
        val canvas = holder?.lockCanvas()
        canvas?.drawColor(0x00000000, PorterDuff.Mode.CLEAR)
        canvas?.drawBitmap(backgroundBitmap!!, 0f, 0f, bitmapPaint)
        canvas?.drawBitmap(
            bottomBitmap!!,
            0f,
            (ScreenUtil.scaleHeight(CommonApp.designHeight) - bottomBitmap!!.height).toFloat(),
            bitmapPaint
        )
        holder?.unlockCanvasAndPost(canvas)
    }

    /**
     * Unlike stop, also empties the list and repaints only the background, without the bottom
     * image.
     */
    open fun reset() {
        active = false
        running = false
        fallingItems?.clear()
        timer?.cancel()
        // Drawing errors are swallowed; the state changes above are already done.
        try {
            val canvas = holder!!.lockCanvas()
            canvas?.drawColor(0x00000000, PorterDuff.Mode.CLEAR)
            canvas?.drawBitmap(backgroundBitmap!!, 0f, 0f, bitmapPaint)
            holder?.unlockCanvasAndPost(canvas)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Runs once per tick and builds a candidate at y = -100. It is added only when it overlaps no
     * current item, running is set and a 2-in-8 draw passes. When nothing overlaps, that averages
     * about 16.7 additions per second (66.7 ticks × 0.25).
     */
    fun generateFallingItem(): Unit {
        Log.e("curGenerateCount","curGenerateCount:"+fallingCount)
        // Counts attempts, not additions.
        generateCount++
        val item = FallingItem()
        //y轴在屏幕可见区域上边缘外
        var fixX1 = 0
        var fixX2 = 0
        var fixX =0



        // The left range draws x from [0, lastItemX - itemWidth), so the new item fully clears the
        // last one.
        val rangeMax1 = lastItemX - itemWidth

        if (rangeMax1 > 0) {
            fixX1 = random.nextInt(rangeMax1)
        }

        // nextInt(canvasWidth - rangeMin2) + lastItemX gives x from lastItemX up to canvasWidth -
        // itemWidth. Example: width 1080, item 200 and last x 500 give a left range of [0, 300)
        // and a right range of [500, 880].
        val rangeMin2 = lastItemX + itemWidth-1
        val rangeMax2 = canvasWidth
        if (rangeMin2 < rangeMax2) {
            fixX2 = random.nextInt(rangeMax2 - rangeMin2) + lastItemX
        }
        //确保至少有一个范围有效
        if (fixX1 > 0 && fixX2 > 0) {
            //如果两个范围都有效，可以选择随机返回一个
            fixX = if (random.nextBoolean()) fixX1 else fixX2
        } else {
            // 否则返回有效的范围
            if (fixX1 == 0) {
                // A draw of 0 is treated as an empty range; if both draws are 0, x stays 0.
                fixX = fixX2
            }
            if (fixX2 == 0) {
                fixX  = fixX1
            }
        }
        //最终落点x坐标
        item.x = fixX
        //最后不能超出屏幕上可以落点x坐标
        if (item.x > canvasWidth - itemWidth) {
            // Keeps the whole icon inside the canvas width.
            item.x = canvasWidth - itemWidth
        }
        // Starts 100 px above the top so the item slides into view.
        item.y = -100
        //下落速度
        item.speed = speedValue
        //旋转角度
        item.rotation = 360
        //红包图片
        item.bitmap = packetIconBitmap
        item.type = 0
        // Updated before the overlap test, so a rejected candidate still shifts the next range.
        lastItemX = item.x
        val rect1 = Rect(item.x, item.y, item.x + itemWidth, item.y + itemHeight)
        item.rect = rect1
        //判断矩形是否有重叠区域-可能会有重叠
        var hasCoverView = false //是否重叠
        // The draw loop keeps the item rects at current positions; a single overlap rejects the
        // candidate.
        fallingItems?.let {
            for (drawableItem in it) {
                val rect2 = drawableItem.rect
                if (rectsIntersect(rect1, rect2!!)) {
                    hasCoverView = true //有重叠
                }
            }
        }

        Log.e("falling", "hasCoverView:$hasCoverView")
        //没有重叠的位置才能添加下落的矩形
        if (!hasCoverView && running) {
            val nextInt = random.nextInt(8)
            // 八分之二的概率添加
            if (nextInt in 0..1) {
                fallingItems?.add(item)
                fallingCount++
            }

            Log.e("falling", "fallingItems:" + fallingItems?.size)
        }
    }

    open fun start2() {
        // Set before the thread starts so the first tick spawns items instead of clearing the
        // list.
        running = true
        // post defers the thread start to the UI thread's message queue.
        post { Thread(this@RedPacketFallingView).start() }
    }

    /**
     * Starts false, so surfaceCreated paints only the background until start2 is called.
     */
    private var running = false
}
