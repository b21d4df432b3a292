/*
 * Shows a full-screen centered popup whose open button fires a caller-set callback, plus a button
 * that asks the app to return to its home page. onCreate binds the layout and wires both buttons.
 * When the app config gives a positive auto_jump_time, onCreate also starts a per-second countdown
 * that fires the same callback when it runs out. The timer is shared state: the open button,
 * onDestroy and the ᘓ override each cancel it, so a pending countdown cannot dismiss the popup or
 * fire the callback later.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainFirstBinding
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback2
import unnamed.AppConfigLoader
import unnamed.clickNoMultiCnn

@SuppressLint("ViewConstructor")
class RedEnvelopRainFirstDialog protected constructor(context: android.content.Context) : CenterPopupView(context) {
    var binding: DialogRedEnvelopRainFirstBinding? = null
    var timer: CountDownTimer? = null
    private var jumpCallback: ActionCallback2<Unit>? = null

    override fun getImplLayoutId() = R.layout.dialog_red_envelop_rain_first

    override fun getMaxWidth() = DeviceUtil.getScreenWidth(CommonApp.instance)

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    override fun initPopupContent() {
        super.initPopupContent()
        popupContentView.updateLayoutParams<ViewGroup.LayoutParams> {
            // Sets the content height to 200 more than the screen height DeviceUtil reports, so a
            // height of 2400 becomes 2600.
            height = 200 + DeviceUtil.getScreenHeight(CommonApp.instance)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If binding yields null, the dialog shows without click listeners or a countdown.
        val binding: DialogRedEnvelopRainFirstBinding? = DataBindingUtil.bind(contentView)
        this.binding = binding
        if (binding != null) {

            binding.openIv.clickNoMultiCnn(500L) {
                dismiss()
                // The timer is cancelled before the callback runs, so a pending onFinish cannot
                // invoke it a second time.
                timer?.cancel()
                // Invokes jumpCallback when it is set; a null callback is skipped.
                jumpCallback?.invoke()
            }
            binding.goHomeView.setOnClickListener {
                // Posts a HOME_MAIN_PAGE event to the default EventBus for its subscribers to
                // handle, then closes without invoking jumpCallback.
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }

            // The config value is in seconds and is turned into milliseconds, so 5 becomes 5000; a
            // null config or field gives 0.
            val autoJumpTime = (AppConfigLoader.appConfig?.auto_jump_time ?: 0) * 1000L

            // A zero or negative time hides the countdown label and starts no timer.
            binding.countdownTv.isVisible = autoJumpTime > 0L
            if (autoJumpTime > 0L) {
                // Counts down and opens automatically when the configured time runs out
                timer = object : CountDownTimer(autoJumpTime, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // The label rounds the remaining time up to whole seconds: with 4200 ms
                        // left it shows 4 + 1 = 5.
                        this@RedEnvelopRainFirstDialog.binding?.countdownTv?.text =
                            "${(millisUntilFinished / 1000 + 1)}s后自动开启"
                    }

                    override fun onFinish() {
                        dismiss()
                        // Runs when the timer expires without a tap, using the same callback as
                        // the open button.
                        jumpCallback?.invoke()
                    }
                }.start()
            }
        }
    }

    override fun ᘓ() {
        super.ᘓ()
        // After the superclass hook runs, this also cancels the countdown, so onFinish cannot
        // later dismiss the popup or invoke the callback.
        timer?.cancel()
    }

    fun setChecked(boolean: Boolean) {
    }
}
