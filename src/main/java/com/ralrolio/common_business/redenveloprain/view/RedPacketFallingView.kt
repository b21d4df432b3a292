/*
 * Drives the rain as a frame loop on a main-looper Handler: each frame moves every packet down,
 * drops those below the view, may add one, then repaints. fallingItems is shared by the loop,
 * touch handling and drawing, all on the main thread, and running gates the loop. startCashFalling
 * and stopTimer start and end rounds, while detaching only halts the loop.
 */
package com.ralrolio.common_business.redenveloprain.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.ralrolio.common_business.R
import unnamed.BindingAdapters
import java.util.Random

/**
 * The cash rain's falling field: coin packets fall from the top, a tap on one hands it to
 * [OnRedPacketClickListener.onItemClick] and takes it off the field. In a cash round
 * ([startCashFalling] with true) one cash packet falls among them from the third second on; a tap
 * on it stops the rain and reports [OnRedPacketClickListener.onCashClick]. A cash packet that
 * leaves the field unopened falls again later. Frames run every 15 ms on the main thread and are
 * drawn while the surface exists.
 */
class RedPacketFallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    /** One falling packet; x and y are its top-left corner in view pixels. */
    inner class FallingItem {
        var x = 0
        var y = 0
        var speed = 0

        /** 0 a coin packet, 1 the cash packet. */
        var type = 0
        var bitmap: Bitmap? = null

        /**
         * A packet whose bitmap is missing gets an empty box, which no tap can hit.
         */
        fun bounds(): Rect = Rect(x, y, x + (bitmap?.width ?: 0), y + (bitmap?.height ?: 0))
    }

    interface OnRedPacketClickListener {
        /** A coin packet was tapped at (x, y). */
        fun onItemClick(item: FallingItem, x: Int, y: Int)

        /** The cash packet was tapped at (x, y); the rain has stopped. */
        fun onCashClick(x: Int, y: Int, isCash: Boolean)
    }

    private val fallingItems = ArrayList<FallingItem>()
    private val random = Random()
    private val paint = Paint().apply { isAntiAlias = true }
    /**
     * BitmapFactory returns null when it cannot decode the resource; such a packet still falls but
     * is never drawn or hit.
     */
    private val coinBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.red_packet_icon)
    private val cashBitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.red_cash_packet_icon)
    private val frameHandler = Handler(Looper.getMainLooper())
    private val frame = object : Runnable {
        override fun run() {
            // A frame that runs after running was cleared ends the chain here instead of posting
            // another.
            if (!running) return
            step()
            drawFrame()
            // Each frame is posted after the work is done, so frames start at least 15 ms apart
            // and the loop runs slightly slower than 15 ms per frame.
            frameHandler.postDelayed(this, FRAME_MS)
        }
    }

    private var listener: OnRedPacketClickListener? = null
    private var running = false
    private var cashRound = false
    private var cashOpened = false
    private var frames = 0

    /**
     * Pixels a packet falls per frame, scaled to the screen height like the rest of the rain; read
     * when the first packet falls, once the page is on screen.
     */
    private val speedValue by lazy { maxOf(1, (BindingAdapters.getHeightScale() * 5.5f).toInt()) }

    /** The packets now on the field, top-left corners in view pixels. */
    val items: List<FallingItem> get() = ArrayList(fallingItems)

    init {
        holder.addCallback(this)
        // A translucent format with setZOrderOnTop puts the surface above the window, and its
        // cleared pixels let the page below show through.
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setZOrderOnTop(true)
    }

    fun setOnRedPacketClickListener(listener: OnRedPacketClickListener?) {
        this.listener = listener
    }

    /** Starts a round; [isCash] makes it a cash round with one cash packet among the coins. */
    fun startCashFalling(isCash: Boolean) {
        // Stopping first drops the last round's packets and any queued frame, so only one loop
        // ever runs.
        stopTimer()
        cashRound = isCash
        cashOpened = false
        frames = 0
        running = true
        frameHandler.post(frame)
    }

    /** Stops the rain and clears the field. */
    fun stopTimer() {
        running = false
        frameHandler.removeCallbacks(frame)
        fallingItems.clear()
        // Drawing the now empty list wipes the surface.
        drawFrame()
    }

    private fun step() {
        frames++
        val bottom = height
        val it = fallingItems.iterator()
        while (it.hasNext()) {
            val item = it.next()
            item.y += item.speed
            // A packet is removed only once its top edge is below the view; before layout, when
            // height is 0, nothing is removed.
            if (bottom > 0 && item.y > bottom) it.remove()
        }
        // With 200 and 100 the test passes on multiples of 100 from 200 on. The first cash packet
        // comes at frame 200, at 3 s or a little later, and one that fell out unopened is replaced
        // at the next multiple, such as 300, while none is left on the field.
        if (cashRound && !cashOpened && frames >= CASH_FIRST_FRAME && fallingItems.none { it.type == 1 }
            && frames % CASH_EVERY_FRAMES == CASH_FIRST_FRAME % CASH_EVERY_FRAMES
        ) {
            spawn(1, cashBitmap)
        } else if (random.nextInt(8) < 2) {
            // Reached on every frame that adds no cash packet; nextInt(8) < 2 holds 2 times in 8,
            // so a coin is tried on about a quarter of frames, roughly every 60 ms.
            spawn(0, coinBitmap)
        }
    }

    private fun spawn(type: Int, bitmap: Bitmap?) {
        val item = FallingItem()
        item.type = type
        item.bitmap = bitmap
        item.speed = speedValue
        val itemWidth = bitmap?.width ?: 0
        val room = width - itemWidth
        // For a 1080 px view and a 200 px bitmap, x is drawn from 0 to 879, so the packet stays
        // fully inside; a view not yet laid out puts it at 0.
        item.x = if (room > 0) random.nextInt(room) else 0
        item.y = -(bitmap?.height ?: 0)
        // A packet that would start on top of one still entering the field is not added.
        if (type == 1 || fallingItems.none { Rect.intersects(it.bounds(), item.bounds()) }) {
            // The cash packet skips the overlap test, so its spawn is never dropped.
            fallingItems.add(item)
        }
    }

    private fun drawFrame() {
        if (holder.surface?.isValid != true) return
        val canvas: Canvas = try {
            holder.lockCanvas() ?: return
        } catch (e: Exception) {
            // lockCanvas can fail or return null while the surface is being torn down, and the
            // frame is then skipped.
            return
        }
        try {
            // Clearing to transparent every frame erases the packets drawn last time.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR)
            for (item in fallingItems) {
                item.bitmap?.let { canvas.drawBitmap(it, item.x.toFloat(), item.y.toFloat(), paint) }
            }
        } finally {
            // Posting in finally means the canvas is never left locked when drawing throws.
            holder.unlockCanvasAndPost(canvas)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN counts, so a drag or a second finger hits nothing; returning true for
        // every event consumes the whole gesture.
        if (event.actionMasked != MotionEvent.ACTION_DOWN || !running) return true
        val x = event.x.toInt()
        val y = event.y.toInt()
        // Where packets overlap, lastOrNull picks the one added last, which is also drawn on top.
        val hit = fallingItems.lastOrNull { it.bounds().contains(x, y) } ?: return true
        fallingItems.remove(hit)
        if (hit.type == 1) {
            // This is set before stopTimer, so the cash packet cannot spawn again, and the
            // listener is told only after the field is cleared and the loop stopped.
            cashOpened = true
            stopTimer()
            listener?.onCashClick(x, y, true)
        } else {
            listener?.onItemClick(hit, x, y)
        }
        return true
    }

    /**
     * The current field is painted as soon as the surface exists, so a surface created mid-round
     * or after a stop shows the right state.
     */
    override fun surfaceCreated(holder: SurfaceHolder) = drawFrame()

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) = Unit

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loop halts here without clearing the field; a new round has to come from
        // startCashFalling.
        running = false
        frameHandler.removeCallbacks(frame)
    }

    private companion object {
        /**
         * At 15 ms per frame, 200 frames make about 3 s and 100 frames about 1.5 s.
         */
        const val FRAME_MS = 15L
        const val CASH_FIRST_FRAME = 200
        const val CASH_EVERY_FRAMES = 100
    }
}
