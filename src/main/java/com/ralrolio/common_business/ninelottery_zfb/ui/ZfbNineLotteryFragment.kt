/*
 * Drives a nine-grid lottery screen with a pay-then-draw flow, fed by view-model LiveData streams.
 * At start it requests the lottery data. That data decides whether the start button launches an
 * Alipay payment or requests a draw. A draw result locks the controls. When stopLiveData reports
 * the draw finished, a withdrawal starts from that result. When the withdrawal succeeds,
 * hasWithdrawn is set and a success dialog appears. Payment success from the AliPayCallback
 * methods leads straight into a draw, and back presses from the host activity open a close dialog
 * until a withdrawal has happened.
 */
package com.ralrolio.common_business.ninelottery_zfb.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBinding
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryCloseDialog
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery_zfb.viewmodel.ZfbNineLotteryViewModel
import com.garrilix.common.app.AppExitHelper
import com.garrilix.common.app.CommonApp
import com.garrilix.common.bean.ZfbLotteryData
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.AliPayCallback
import unnamed.AlipayHelper
import unnamed.EventReporter
import unnamed.GsonUtils
import unnamed.NineLotteryAdapter
import unnamed.ScreenUtils
import unnamed.SoundEffect
import unnamed.SpUtils
import unnamed.ViewHeightSetter
import unnamed.clickNoMultiple

/**
 * Implements AliPayCallback so the AlipayHelper created in the aLiPayLiveData observer reports
 * payment outcomes back to this fragment.
 */
class ZfbNineLotteryFragment : WithdrawBaseFragment<ZfbNineLotteryViewModel, FragmentNineLotteryZfbBinding>(),
    AliPayCallback {

    /**
     * Cached copy of the "KEY_AUTO_LOTTERY" preference, refreshed by updateAutoLotteryIcon and
     * loadAutoLotterySetting, both of which read it with a default of true.
     */
    private var autoLottery = false
    private var adapter: NineLotteryAdapter? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Becomes true only when withdrawInfoLiveData emits; while false, an enabled back press opens
     * the close confirmation dialog instead of finishing.
     */
    private var hasWithdrawn = false

    /** 绑定抽奖信息到UI */
    private fun bindLotteryInfo(result: ZfbNineLotteryBean) {
        mDatabind.jbBtn.text = result.btn_jb_text
        //规则
        mDatabind.guizeText.text = Html.fromHtml(result.guize_text)
        val canStart = true
        mDatabind.startIv.isEnabled = canStart
        // 未支付时显示支付按钮
        mDatabind.jbBtn.visibility = if (result.pay_status == 0) View.VISIBLE else View.GONE

        // With pay_status 0 the label shows the server's zf_text; any other value, such as 1,
        // shows the plain start-draw label.
        mDatabind.btnText.text = if (result.pay_status == 0) result.zf_text else "开始抽奖"
    }

    /** 初始化九宫格适配器 */
    private fun initAdapter(list: List<ZfbLotteryData?>) {
        adapter = NineLotteryAdapter(context, list)
        Log.e(
            "ralrolio",
            "initAdapter--data:" + GsonUtils.toJson(list)
        )
        mDatabind.lotteryGrid.adapter = adapter
    }

    override fun createObserver() {
        super.createObserver()

        // 数据初始化
        this.mViewModel.nineLotteryLiveData.observe(
            this
        ) { result ->
            bindLotteryInfo(result)
            // The list is asserted non-null, so a bean without a list throws here before the
            // adapter is built.
            val list: List<ZfbLotteryData?> = result.list!!
            initAdapter(list)
            val czList = result.czList
            // The cz section is hidden for a null or empty czList and receives data only when it
            // has at least one entry.
            mDatabind.czLayout.visibility = if (czList != null && !czList.isEmpty()) View.VISIBLE else View.GONE
            if (czList != null && !czList.isEmpty()) {
                mDatabind.czListView.setData(result.czList)
            }
        }
        // A draw result only locks the start button and hides the pay button; grid refreshes
        // arrive through startLiveData and the end of the draw through stopLiveData.
        this.mViewModel.lotteryResultLiveData.observe(this) { result ->
            mDatabind.startIv.setEnabled(false)
            mDatabind.btnText.text = "抽奖中…"
            mDatabind.jbBtn.visibility = View.GONE
        }
        this.mViewModel.stopLiveData.observe(this) { finished ->
            if (finished) {
                mDatabind.startIv.setVisibility(View.VISIBLE)
                // Reads the latest draw result back from the view model, so its tixian_gui_ze
                // becomes the withdrawal payload, requested with type 1.
                val resultData: ZfbNineLotteryResultBean? = mViewModel.lotteryResultLiveData.value
                startWithdraw(resultData?.tixian_gui_ze, 1)
            }
        }
        // 页面数据更新
        this.mViewModel.refreshLiveData.observe(
            this
        ) { result ->
            bindLotteryInfo(result)
        }
        // 刷新九宫格
        this.mViewModel.startLiveData.observe(this) {
            adapter?.notifyDataSetChanged()
        }
        // 重新读取自动抽奖开关
        this.mViewModel.adStateLiveData.observe(this) { isOpen ->
            if (isOpen==true) {
                loadAutoLotterySetting()
            }
        }

        //监听返回
        (getActivity() as BaseReplaceFragmentActivity).backPressLiveData.observe(
            this) {
            // While back is enabled, the choice depends on hasWithdrawn; when it is disabled, the
            // press is handed to AppExitHelper.
            if ((getActivity() as BaseReplaceFragmentActivity).isBackEnabled()) {
                if (!hasWithdrawn) {
                    showCloseDialog()
                } else {
                    (getActivity() as BaseReplaceFragmentActivity).setBackEnabled(false)
                    getActivity()?.finish()
                }
            } else {
                AppExitHelper.instance().exit(getActivity())
            }
        }

        //提现成功
        mViewModel.withdrawInfoLiveData.observe(
            this, {
                // Set before the dialog so that any later back press finishes the activity
                // directly.
                hasWithdrawn = true
                // The amount comes from withdrawInfo3, which startWithdraw stored, not from the
                // emitted value; a null money becomes the text "null" through String.valueOf.
                var data: ZfbWithdrawInfoData? = mViewModel.withdrawInfo3

                showWithdrawSuccessDialog(java.lang.String.valueOf(data?.money))
            })

        // 每日任务数据回调（完成提现任务判断）
        mViewModel.dailyTaskLiveData.observe(
            this, { result ->
                if (!mActivity.isDestroyed && result != null) {
                    result.xjdrwtx?.let { task ->
                        if (task.finish_num > 0 && task.finish_num == task.need_num) {
                            if (!task.is_tx) {
                                mDatabind.root.postDelayed(
                                    { ToastHelper.show("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励") },
                                    500
                                )
                            }
                        }
                    }
                }
            })

        //支付
        mViewModel.aLiPayLiveData.observe(this,{ bean ->
                AlipayHelper(getActivity(), this).pay(bean.payInfo)
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (getActivity() as BaseReplaceFragmentActivity).setBackEnabled(true)
        EventReporter.instance()
            .onEvent(CommonApp.PAGE_NAME, "zfcxj_view")

        // 沉浸式状态栏
        getActivity()?.let { activity ->
            ScreenUtils.setTransparentStatusBar(activity)
            ScreenUtils.setDarkStatusBar(activity)
            ViewHeightSetter.setViewHeight(
                mDatabind.flStatusBar,
                ScreenUtils.getStatusBarHeight(getActivity())
            )
        }
        //刷新抽奖内容
        mViewModel.requestNineLottery("0", "1")

        // 同步自动抽奖图标
        updateAutoLotteryIcon()

        // 点击九宫格条目
        mDatabind.lotteryGrid.setOnItemClickListener { parent, view, position, id ->
            Log.e("ralrolio", "点击position:$position")
            if (ClickUtils.isFastClick()) {
                if (mViewModel.isLotteryRunning()) return@setOnItemClickListener
            }
        }

        // 点击开始按钮
        mDatabind.startIv.clickNoMultiple {
            // Taps are ignored while a draw runs or before data has loaded; pay_status 0 goes to
            // payment, whose onPaySuccess then starts the draw.
            if (mViewModel.isLotteryRunning()) return@clickNoMultiple
            if (mViewModel.nineLotteryLiveData.value == null) return@clickNoMultiple

            if (mViewModel.nineLotteryLiveData.value?.pay_status == 0) {
                EventReporter.instance()
                    .onEvent(CommonApp.PAGE_NAME, "zfcxj_paybtn_click")
                mViewModel.requestALiPay()
            } else {
                performDraw()
            }
        }

        // 点击自动抽奖开关
        mDatabind.autoBtn.setOnClickListener(object : View.OnClickListener {
            @SoundEffect
            override fun onClick(view: View) {
                // Writes the inverse of the cached flag, then updateAutoLotteryIcon re-reads the
                // preference so that the field and the icon match the stored value.
                SpUtils.putBoolean("KEY_AUTO_LOTTERY", !isAutoLottery())
                updateAutoLotteryIcon()
                Log.e("666666", "isAutoLottery:"+isAutoLottery())
                Log.e("666666", "isLotteryRunning:${mViewModel.isLotteryRunning()}")
                // 开启自动抽奖且未在抽奖时，重新读取开关
                if (isAutoLottery() && !mViewModel.isLotteryRunning()) {
                    loadAutoLotterySetting()
                }
            }
        })

        // 返回按键
        mDatabind.backIv.clickNoMultiple {
            // Finishes directly, skipping both the close dialog and the hasWithdrawn check used by
            // the system back path.
            getActivity()?.let{
                it.finish()
                return@clickNoMultiple
            }
        }
    }

    /** 开始提现 */
    private fun startWithdraw(data: ZfbWithdrawInfoData?, type: Int) {
        // Stored so that the withdrawInfoLiveData observer can read the money after the request
        // succeeds.
        mViewModel.withdrawInfo3 = data
        // A JSON round trip maps the withdrawal data onto WithdrawInfoBean; user_money then copies
        // money, or 0 when money is null.
        val str = GsonUtils.toJson(data)
        val txInfo =
            GsonUtils.fromJson(str, WithdrawInfoBean::class.java)
        txInfo?.user_money = txInfo?.money ?: 0f
        mViewModel.nineLotteryMode = true
        Log.e("ralrolio", "txInfo:" + GsonUtils.toJson(txInfo))
        Log.e("ralrolio", "提现参数:" + GsonUtils.toJson(txInfo))
        // The non-null assertion throws if the conversion produced no bean.
        mViewModel.requestWithdraw(requireActivity(), txInfo!!, type)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** 关闭确认弹窗 */
    private fun showCloseDialog() {
        // The dialog can't be closed by back or by an outside touch, so the user must press one of
        // its buttons.
        val popup = XPopup.Builder(getActivity())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                NineLotteryCloseDialog(
                    requireActivity()
                ) { btnType ->
                    if (btnType == 0) {
                        (getActivity() as BaseReplaceFragmentActivity).setBackEnabled(false)
                        // Button 0 disables back first, so finishing does not loop back through
                        // the back-press handling, then releases the view model and closes.
                        mViewModel.release()
                        getActivity()?.finish()
                    } else {
                        // Other buttons repeat the start button's guards and pay-or-draw choice,
                        // but proceed only when ClickUtils.isFastClick() returns true.
                        if (!ClickUtils.isFastClick()) return@NineLotteryCloseDialog
                        if (mViewModel.isLotteryRunning()) return@NineLotteryCloseDialog
                        if (mViewModel.nineLotteryLiveData.value == null) return@NineLotteryCloseDialog
                        if (mViewModel.nineLotteryLiveData.value?.pay_status == 0) {
                            EventReporter.instance()
                                .onEvent(
                                    CommonApp.PAGE_NAME,
                                    "zfcxj_paybtn_click"
                                )
                            mViewModel.requestALiPay()
                        } else {
                            performDraw()
                        }
                    }
                })
        popup.show()
    }

    /** 显示提现成功弹窗 */
    private fun showWithdrawSuccessDialog(money: String) {
        val popup = XPopup.Builder(getActivity())
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                NineLotteryWithdrawSuccessDialog(
                    requireActivity(),
                    money
                ) {
                    // Runs when the success dialog's action fires: the start button is disabled
                    // and greyed, and the label depends on is_last_one.
                    val isLastOne: Boolean? = mViewModel.nineLotteryLiveData.value?.is_last_one
                    mDatabind.startIv.setEnabled(false)
                    mDatabind.startIv.setImageResource(R.mipmap.circle_lottery_start_gray)
                    mDatabind.jbBtn.visibility = View.GONE
                    mDatabind.btnText.text = if (isLastOne == true) "已参与" else "明日再来"
                })
        popup.show()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery_zfb
    }

    override fun onDestroy() {
        super.onDestroy()
        // The close dialog's exit path also calls release before finishing, so on that path
        // release runs twice.
        mViewModel.release()
    }

    fun isAutoLottery(): Boolean {
        return autoLottery
    }


    // 同步自动抽奖图标
    private fun updateAutoLotteryIcon() {
        // Reads the preference with a default of true, so a fresh install starts with auto lottery
        // on.
        autoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.autoIv.setImageResource(if (autoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect)
    }

    // 重新加载自动抽奖配置
    private fun loadAutoLotterySetting() {
        // Refreshes only the cached flag and leaves the icon unchanged, unlike
        // updateAutoLotteryIcon.
        autoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
    }

    // ========== 抽奖核心流程 ==========

    // 请求抽奖结果
    private fun performDraw() {
        // The result comes back through lotteryResultLiveData, and the finish through
        // stopLiveData.
        mViewModel.requestLotteryResult()
    }

    //支付成功
    override fun onPaySuccess(payType: String?, resId: Int) {
        EventReporter.instance()
            .onEvent(CommonApp.PAGE_NAME, "zfcxj_pay")
        ToastHelper.show("支付成功")

        // The draw starts only if the lottery data has loaded; otherwise payment success just
        // shows the toast.
        if (mViewModel.nineLotteryLiveData.value != null) {
            performDraw()
        }
    }

    override fun onPayFail(error: String?, resId: Int) {
        // A null or empty error shows an empty toast text.
        ToastHelper.show(if (error.isNullOrEmpty()) "" else error)
    }

    override fun onPayCancel(error: String?, resId: Int) {
        ToastHelper.show(if (error.isNullOrEmpty()) "" else error)
    }
}
