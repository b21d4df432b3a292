/*
 * Shows three coach-mark overlays on the main walk screen, one at a time, from a fixed queue
 * ordered step-gold, red-packet, gold-withdraw. registerGuideListener subscribes this object to
 * EventBus and clears guideEnabled. A TaskWithdrawEvent with its flag set turns guides on and
 * posts MainGuideEvent. showNextGuide then takes beans off the queue, skipping any whose SpUtils
 * key already marks it seen or whose target view is absent. Each show function builds a
 * GuideBuilder overlay, stores it in currentGuide and sets guideShowing. On dismiss it clears
 * guideShowing, writes the seen key and sets the bean's LiveData to false.
 */
package com.garrilix.walk.guide

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.event.TaskWithdrawEvent
import com.garrilix.walk.R
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpUtils
import unnamed.dp2px
import unnamed.isAlive

object GuideMainUtils {
    enum class GuideType {
        STEP_GOLD_GUIDE, // 获取金币的引导
        LMK_RED_PACKET_GUIDE, // 红包的引导
        GOLD_WITHDRAW_GUIDE // 金币提现的引导
    }

    /**
     * True from the moment a show function displays its overlay until its dismiss listener (or
     * guide 2's click) clears it; while true, showNextGuide does nothing.
     */
    var guideShowing = false
        private set

    /**
     * Gates showNextGuide; set only by onGuideEnableEvent and reset to false by
     * registerGuideListener.
     */
    private var guideEnabled: Boolean = false

    /**
     * Only stored by setGuideSuppressedFlag and exposed through isGuideSuppressed; nothing in this
     * object's show flow consults it.
     */
    private var guideSuppressed: Boolean = false

    /**
     * Replaced on each show and not cleared on dismiss, so it can still point at an overlay that
     * has closed.
     */
    var currentGuide: Guide? = null
        private set

    /**
     * The showGuideN numbers follow the SpUtils key numbers, not queue positions: showGuide3 runs
     * second and showGuide2 runs third.
     */
    private val stepGoldGuide =
        GuideBean(
            GuideType.STEP_GOLD_GUIDE,
            GuideMainUtils::showGuide1
        )

    private val lmkRedPacketGuide = GuideBean(
        GuideType.LMK_RED_PACKET_GUIDE,
        GuideMainUtils::showGuide3
    )

    private val goldWithdrawGuide =
        GuideBean(
            GuideType.GOLD_WITHDRAW_GUIDE,
            GuideMainUtils::showGuide2
        )

    val lmkRedPacketGuideBean: GuideBean get() = lmkRedPacketGuide
    val goldWithdrawGuideBean: GuideBean get() = goldWithdrawGuide

    /** This object under the name the step header binder (NewMainStepItemViewBinder) reads it by. */
    @JvmStatic
    val instance: GuideMainUtils get() = this

    /** The step-gold coach mark's state (the first mark, over the step header); null until shown. */
    val guideState: MutableLiveData<Boolean> get() = stepGoldGuide.guideShowing
    /**
     * Entries are removed when taken and never re-added here, so each guide is attempted at most
     * once while this object lives.
     */
    private val guideQueue = mutableListOf(stepGoldGuide, lmkRedPacketGuide, goldWithdrawGuide)

    private fun showGuide3(
        activity: ViewGroup, ac: FragmentActivity,
        guideShow: MutableLiveData<Boolean>
    ): Boolean {
        // The target follows the red-packet slot index: 0, 1 and 2 pick three task layouts; any
        // other value returns false so the queue moves on.
        val pos = when (MainChargeItemViewBinder.moneyRedPosition) {
            0 -> activity.findViewById<View>(R.id.task_lay_left_top)
            1 -> activity.findViewById<View>(R.id.task_lay_right_top)
            2 -> activity.findViewById<View>(R.id.task_lay_left_bottom)
            else -> return false
        }
        val view = GuideMainWalk3(pos)
        val builder = GuideBuilder()
        builder.setTargetView(pos)
            .setAlpha(180)
            .setOutsideTouchable(true)
            .setHighTargetPadding(0)
            .setOverlayTarget(true)
            .setOnVisibilityChangedListener(object : EmptyGuideListener() {
                override fun onDismiss() {
                    guideShow.value = false
                    guideShowing = false
                    // The seen key is written on both dismiss and click, so the mark is not
                    // repeated either way.
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
                }

                override fun onShown() {
                    guideShow.value = true
                }

                override fun onClicked() {
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_3", true)
                }
            })
            .addComponent(view)
        val guide = builder.createGuide()
        // The bubble's own button posts GuideTouchEvent(3) and dismisses the overlay, which in
        // turn runs onDismiss above.
        view.setCallback {
            EventBus.getDefault().post(GuideTouchEvent(3))
            guide.dismiss(false)
        }
        // Assigned before show so currentGuide already refers to this overlay while it is on
        // screen.
        currentGuide = guide
        currentGuide?.show(ac)
        guideShowing = true
        return true
    }

    private fun showGuide1(
        activity: ViewGroup, ac: FragmentActivity, guideShow: MutableLiveData<Boolean>
    ): Boolean {
        // A missing anchor returns false, which makes showNextGuide try the next queued guide.
        val pos = activity.findViewById<View>(R.id.guide_1_position) ?: return false
        val view = GuideMainWalk1()
        val builder = GuideBuilder()
        builder.setTargetView(pos)
            .setAlpha(180)
            .setOutsideTouchable(true)
            .setHighTargetPadding(0)
            .setOnVisibilityChangedListener(object : EmptyGuideListener() {
                override fun onDismiss() {
                    guideShowing = false
                    guideShow.value = false
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_1", true)
                }

                override fun onShown() {
                    guideShow.value = true
                }
            })
            .addComponent(view)
        val guide = builder.createGuide()
        view.setCallback {
            EventBus.getDefault().post(GuideTouchEvent(1))
            guide.dismiss(false)
        }
        currentGuide = guide
        currentGuide?.show(ac)
        guideShowing = true
        return true
    }

    /**
     * True while the guide's key is still unset, e.g. a fresh install reads false for all three
     * keys, so all three are eligible.
     */
    private fun shouldShowGuide(type: GuideType) = when (type) {
        GuideType.STEP_GOLD_GUIDE -> SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_1", false).not()
        GuideType.GOLD_WITHDRAW_GUIDE -> SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_2", false).not()
        GuideType.LMK_RED_PACKET_GUIDE -> SpUtils.getBoolean("KEY_WALK_MAIN_GUIDE_3", false).not()
        else -> false
    }

    @JvmStatic
    fun shouldShowWalkGuide(): Boolean {
        // Reads a separate key that nothing in this object writes.
        return SpUtils.getBoolean("KEY_WALK_MAIN_SHOW_GUIDE", false).not()
    }

    /**
     * This guide has no bubble callback; taps on the overlay are handled by onClicked instead.
     */
    private fun showGuide2(
        activity: ViewGroup, ac: FragmentActivity, guideShow: MutableLiveData<Boolean>
    ): Boolean {
        val pos = activity.findViewById<View>(R.id.withdraw_lay) ?: return false
        val builder = GuideBuilder()
        builder.setTargetView(pos)
            .setAlpha(180)
            .setOverlayTarget(true)
            .setHighTargetCorner(18f.dp2px())
            .setHighTargetPaddingTop(18f.dp2px())
            .setOnVisibilityChangedListener(object : EmptyGuideListener() {
                override fun onDismiss() {
                    guideShow.value = false
                    guideShowing = false
                    SpUtils.putBoolean("KEY_WALK_MAIN_GUIDE_2", true)
                }

                override fun onShown() {
                    guideShow.value = true
                }

                // Clears guideShowing and dismisses through currentGuide, which is this overlay at
                // that point; the dismiss then writes KEY_WALK_MAIN_GUIDE_2.
                override fun onClicked() {
                    super.onClicked()
                    guideShowing = false
                    currentGuide?.dismiss(false)
                    EventBus.getDefault().post(GuideTouchEvent(2))
                }
            })
            .addComponent(GuideMainWalk2())
        currentGuide = builder.createGuide()
        currentGuide?.show(ac)
        guideShowing = true
        return true
    }

    fun setGuideSuppressedFlag(flag: Boolean) {
        guideSuppressed = flag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEnableEvent(event: TaskWithdrawEvent?) {
        // The event's flag turns the guides on (or off); a guide-enabled event then posts
        // MainGuideEvent to show the next one.
        guideEnabled = event?.isGuideEnabled() == true
        // A null event or a false flag disables guides without posting anything.
        event?.let {
            if (it.isGuideEnabled()) {
                EventBus.getDefault().post(MainGuideEvent(0,"引导开始"))
            }
        }
    }

    /**
     * Preconditions: a live activity, a non-empty queue, no overlay showing and guides enabled.
     */
    fun showNextGuide(activity: ViewGroup, ac: FragmentActivity?) {
        if (ac == null || !ac.isAlive()) {
            return
        }
        if (guideQueue.isEmpty()) {
            return
        }
        // Only one guide at a time, and nothing runs until a TaskWithdrawEvent turns guideEnabled
        // on; registerGuideListener resets it to false.
        if (guideShowing || !guideEnabled) {
            return
        }
        // Removed before checking, so a guide that is skipped or has no target view is dropped.
        // Example: with KEY_WALK_MAIN_GUIDE_1 set, step-gold is removed and skipped, and the
        // recursion tries red-packet.
        val bean = guideQueue.removeAt(0)
        if (shouldShowGuide(bean.type)) {
            // target view missing: move on to the next queued guide
            if (!bean.guideAction.invoke(activity, ac, bean.guideShowing)) {
                // Recursion depth is bounded by the queue length, at most three.
                showNextGuide(activity, ac)
            }
        } else {
            showNextGuide(activity, ac)
        }
    }

    /**
     * Enabling is reset, so a new TaskWithdrawEvent is needed before any guide shows; registration
     * happens only once.
     */
    fun registerGuideListener() {
        guideEnabled = false
        if (!EventBus.getDefault().isRegistered(GuideMainUtils)) {
            EventBus.getDefault().register(GuideMainUtils)
        }
    }

    /**
     * Pairs a guide type with its show function; the show function returns false when it cannot
     * find its target.
     */
    class GuideBean(
        val type: GuideType,
        val guideAction: (ViewGroup, FragmentActivity, MutableLiveData<Boolean>) -> Boolean
    ) {
        /**
         * Stays null until the overlay is shown, then becomes true on onShown and false on
         * onDismiss.
         */
        val guideShowing by lazy { MutableLiveData<Boolean>(null) }
    }

    val isGuideSuppressed get() = this.guideSuppressed

}
