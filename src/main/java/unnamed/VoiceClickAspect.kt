/*
 * An AspectJ aspect: each of its methods plays a button click through ClickSoundPlayer and then
 * proceeds with the given join point. Its companion creates a single instance in its static
 * initializer. aspectOf returns that instance, or throws NoAspectBoundException carrying the cause
 * if the initializer failed.
 */
package unnamed

import android.util.Log
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.ProceedingJoinPoint

class VoiceClickAspect {

    // 点击时播放音效后继续执行原方法
    fun aroundClick(joinPoint: ProceedingJoinPoint) {
        // Any Exception from the sound player or from the intercepted method is logged and
        // swallowed. If playing the sound throws, proceed is skipped, and Errors are not caught.
        try {
            Log.e("tester","VoiceAspect-点击了...")
            ClickSoundPlayer.playButtonClick()
            joinPoint.proceed()
        } catch (e: Exception) {
            Log.e("tester", "VoiceAspect-click failed", e)
        }
    }

    // 带音效注解的方法执行时播放音效后继续执行原方法
    @Throws(Throwable::class)
    fun aroundSoundEffect(joinPoint: ProceedingJoinPoint, soundEffect: SoundEffect?) {
        // soundEffect is never read, so this behaves exactly like aroundClick, including
        // swallowing Exceptions.
        try {
            Log.e("tester","点击了音效注解...")
            ClickSoundPlayer.playButtonClick()
            joinPoint.proceed()
        } catch (e: Exception) {
            Log.e("tester", "VoiceAspect-sound effect method failed", e)
        }

    }

    companion object {

        @JvmField
        var `ajc$perSingletonInstance`: VoiceClickAspect? = null

        private var `ajc$initFailureCause`: Throwable? = null

        /**
         * A failure while creating the instance is kept in ajc$initFailureCause so that aspectOf
         * can report it later instead of failing class loading.
         */
        init {
            try {
                createSingleton()
            } catch (e: Throwable) {
                `ajc$initFailureCause` = e
            }
        }

        @JvmStatic
        fun aspectOf(): VoiceClickAspect {
            return `ajc$perSingletonInstance`
                ?: throw NoAspectBoundException("com.garrilix.common.aspect.VoiceAspect", `ajc$initFailureCause`)
        }

        /** The woven listeners' name for [aspectOf]. */
        @JvmStatic
        fun getInstance(): VoiceClickAspect = aspectOf()

        @JvmStatic
        private fun createSingleton() {
            `ajc$perSingletonInstance` = VoiceClickAspect()
        }
    }
}
