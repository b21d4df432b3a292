/*
 * Shrinks a framework Switch to its minimum width. After normal measuring it overwrites the
 * private track-width field by reflection, then resets the measured width and keeps the measured
 * height.
 */
package com.garrilix.walk.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

@SuppressLint("UseSwitchCompatOrMaterialCode")
class SmallTrackSwitch(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            // The lookup is by the framework Switch class rather than this subclass, because
            // getDeclaredField only finds fields declared on the class itself.
            val switchClass: Class<*> = Class.forName(Switch::class.java.name)
            val f = switchClass.getDeclaredField("mSwitchWidth")
            if (f != null) {
                f.isAccessible = true
                val px: Int = getSwitchMinWidth()// 将开关宽度设为最小宽度
                f.set(this, px)
                setMeasuredDimension(px, measuredHeight)
            }
        } catch (e: ClassNotFoundException) {
            // On any reflection failure the trace is printed, and the size from super.onMeasure
            // stays in effect.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }


}
