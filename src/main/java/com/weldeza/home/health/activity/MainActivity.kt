/*
 * Sets up the five-page walk shell through showTabs and listens on the default EventBus from
 * onCreate to onDestroy. Back either leaves (when the exit dialog is already showing or on the
 * last page) or shows the exit dialog. ExitAppEvent closes the app, and HomeViewPageEvent selects
 * a page by position. That works because showTabs uses each page's position as its menu item id.
 */
package com.weldeza.home.health.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerQYFragment
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.cddn.ui.dialog.ExitAppRedDialog
import com.garrilix.cddn.ui.fragment.RichManFragment
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.ExitAppEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.redenveloprain.fragment.RedHomeFragment
import com.lxj.xpopup.core.BasePopupView
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryAnimDialog
import com.weldeza.home.BR
import com.weldeza.home.R
import com.weldeza.home.databinding.ActivityToolHwMainBinding
import com.weldeza.home.health.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The walk app's main screen on activity_tool_hw_main, the home the sign-in and splash screens
 * open unless the config's tool switch sends the user to ToolMainActivity. Its pages stand at the
 * positions HomeViewPageEvent names, and a posted event switches to that page.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /** Cleared to 0 whenever the home step data fails to load (NewHomeStepView). */
        @JvmField
        var zc3 = 0

        /** Non-zero until the step view has refreshed its sign-in state (HomeStepView). */
        @JvmField
        var signInRefreshFlag = 0
    }

    /** The pages in HomeViewPageEvent's order: MAIN, CCY, HBQ, DT, KTC. */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_title_walk to { NewHomeStepFragment() },
        R.string.tab_title_idiom to { AnswerQYFragment() },
        R.string.tab_title_red_packet to { RedHomeFragment() },
        R.string.tab_title_answer to { AnswerHomeFragment() },
        R.string.tab_title_rich_man to { RichManFragment() }
    )

    lateinit var binding: ActivityToolHwMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tool_hw_main)
        binding.setVariable(BR.viewModel, MainViewModel())
        // Runs after setContentView because both views come from the binding; the lambdas let the
        // adapter build each fragment when it needs it.
        showTabs(binding.viewPager, binding.bottomNavigation, pages)
        // Registered in onCreate and unregistered in onDestroy, so events reach the activity for
        // its whole life, including while it is stopped.
        EventBus.getDefault().register(this)
        // The pay-to-draw grid opens once at the start.
        NineLotteryAnimDialog.showOnce(this)
    }

    private var exitRed: BasePopupView? = null

    /**
     * Back on the shell offers the exit-app red packet; its 领取 plays the 退出App红包 (17000) video.
     * On the rich-man page back stays the page's own (RichManFragment: its web page's history).
     */
    override fun onBackPressed() {
        // The last index is the rich-man page: with 5 pages, currentItem 4 passes back on to
        // super. A second back while the dialog is showing also goes to super.
        if (exitRed?.isShow == true || binding.viewPager.currentItem == pages.lastIndex) super.onBackPressed()
        else exitRed = ExitAppRedDialog.show(this) { ADHelper.showRewardVideoAd(this, RewardVideoParam().apply { type = 17000 }) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitAppEvent(event: ExitAppEvent) {
        // An event with isExit false is ignored.
        if (event.isExit) AppExitHelper.instance().exit(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        // Out-of-range positions are dropped. Setting selectedItemId fires the listener that
        // showTabs installed, so position 2, for example, moves the pager to the red-packet page
        // and updates the visibility hints.
        if (event.position in pages.indices) binding.bottomNavigation.selectedItemId = event.position
    }

    override fun onDestroy() {
        // Unregistered before super, so no event is delivered while the activity is being torn
        // down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
