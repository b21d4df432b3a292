/*
 * Builds a wallet screen inside a host activity and walks a withdrawal through its checks: it
 * inflates the layout, shows the balance and two lists of withdraw amounts, and checks balance,
 * WeChat binding, phone and captcha before asking the presenter to submit. Control leaves through
 * WalletPresenter calls and returns through the public on... methods, which the caller invokes
 * with the server's answers, while WalletCallback opens pages and rule popups. The field
 * selectedRule is shared by both lists, the click handlers and every callback. isFirstAttempt
 * links a first prepay-1 request to its follow-up prepay-2 request. initView must run before
 * getRootView returns a view or any on... method writes to the widgets.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.RouterUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.NumberFormatUtil;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.SpUtils;
import unnamed.WalletCallback;
import unnamed.WalletPresenter;
import unnamed.Logger;

/**
 * 用户钱包视图
 * <p>
 * 包含钱包信息展示、提现功能、易盾验证等
 * </p>
 */
public class UserWalletView implements View.OnClickListener {
    
    // ==================== 成员变量 ====================
    private Activity activity;
    /**
     * Inflated in initView and handed out by getRootView; it stays null if initView returned early
     * because activity was null.
     */
    private FrameLayout rootLayout;
    
    // UI组件
    private TextView titleTv, subtitleTv, normalTxTv, goldTv;
    private TextView des2Tv, des3Tv, des4Tv;
    private View speedTxLay;
    private RecyclerView gridView, recyclerView;
    private StrokeTextView withdrawBtn;
    private PullRefreshLayout pullRefreshLayout;
    
    // 业务数据
    private UserWalletBean walletBean;
    /**
     * Both lists are taken from walletBean on each load; normalRuleList is also read by the grid's
     * click handlers when they move the selection.
     */
    private List<UserWalletRuleListBean> normalRuleList;
    private List<UserWalletRuleListBean> speedRuleList;
    /**
     * The rule the next withdrawal acts on. The normal grid sets it while binding, the normal
     * withdraw button and the speed-list buttons set it on tap, and the captcha, phone and result
     * callbacks read it, so the latest writer wins.
     */
    private UserWalletRuleListBean selectedRule;
    
    // 适配器
    private CommonRecyclerAdapter<UserWalletRuleListBean> normalAdapter;
    private CommonRecyclerAdapter<UserWalletRuleListBean> speedAdapter;
    
    // 易盾验证相关
    private CaptchaListener captchaListener;
    /**
     * True until the current withdrawal gets its first prepay-1 answer; onWithdrawResult clears it
     * before sending prepay 2, and for captcha rules the false value sends checkWithdrawCondition
     * to the captcha instead of the first submit.
     */
    private boolean isFirstAttempt = true;

    //日志标签
    private  String logTag="UserWalletView";
    private WalletCallback callback;

    /**
     * Every use of presenter in this class checks it for null first.
     */
    private WalletPresenter presenter;

    /**
     * Only stores its arguments; no view exists until initView runs.
     */
    public UserWalletView(Activity activity,WalletPresenter presenter,WalletCallback callback){
        this.activity=activity;
        this.presenter=presenter;
        this.callback=callback;
    }

    
    // ==================== 初始化方法 ====================
    
    public  void initView( Bundle savedInstanceState) {
        // Without an activity nothing is inflated, and rootLayout stays null.
        if (activity == null) {
            return;
        }
        // Inflated with no parent, so the caller must attach the root it gets from getRootView.
        rootLayout =(FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null);
        
        initViews(rootLayout);
        // Loading starts at once, but the widgets are filled only when the caller passes the
        // result back through onWalletLoaded.
        requestWalletInfo();

    }

    
    /**
     * Binds the widgets, sets the layout managers and fixed texts, and wires the listeners;
     * fillWalletData writes to these fields, so this must run before any data arrives.
     */
    private void initViews(FrameLayout view) {
        // 初始化UI组件
        ImageView backIv = view.findViewById(R.id.backIv);
        titleTv = view.findViewById(R.id.titleTv);
        subtitleTv = view.findViewById(R.id.subtitleTv);
        goldTv = view.findViewById(R.id.goldTv);
        normalTxTv = view.findViewById(R.id.normalTxTv);
        
        gridView = view.findViewById(R.id.gridView);
        recyclerView = view.findViewById(R.id.recyclerView);
        
        des2Tv = view.findViewById(R.id.des2Tv);
        des3Tv = view.findViewById(R.id.des3Tv);
        des4Tv = view.findViewById(R.id.des4Tv);
        speedTxLay = view.findViewById(R.id.speedTxLay);
        
        withdrawBtn = view.findViewById(R.id.tv_btn_withdraw);
        pullRefreshLayout = view.findViewById(R.id.pull_refresh_layout);
        
        // 设置布局管理器
        gridView.setLayoutManager(new XGridLayoutManager(activity, 3));
        // The grid of normal amounts has three columns; the speed list is a single vertical
        // column.
        recyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        
        // 设置文本内容
        titleTv.setText("我的钱包");
        subtitleTv.setText("提现规则");
        
        // 设置监听器
        pullRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Pull-to-refresh reloads the wallet through the presenter, just as the first load does.
        backIv.setOnClickListener(this);
        subtitleTv.setOnClickListener(this);
        normalTxTv.setOnClickListener(this);
        // These four views send taps to onClick; after them quick login is set up with
        // onAuthPassed as its callback, which opens the message authentication page.
        withdrawBtn.setOnClickListener(this);
        
        // 初始化一键登录认证
        YiDunAuthUtil.Companion.getInstance().initQuickLogin(activity,this::onAuthPassed);
    }
    
    
    // ==================== 事件处理 ====================
    
    private void onRefresh() {
        // The spinner is stopped by the timer alone, not by onWalletLoaded, so it ends whether or
        // not the load has returned.
        requestWalletInfo();
        // 4秒后停止刷新动画
        pullRefreshLayout.postDelayed(this::stopRefresh, 4000);
    }
    
    private void stopRefresh() {
        pullRefreshLayout.setRefreshing(false);
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches on view id; the amount chips in the grid and the speed-list buttons have
        // their own listeners and never reach this method.
        int id = v.getId();
        if (id == R.id.backIv) {
            // 返回键处理
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (id == R.id.subtitleTv) {
            // 提现规则
            if (callback != null && walletBean != null) {
                // Needs walletBean, so the rules link does nothing until the first load has
                // arrived.
                callback.openUrl(walletBean.getWithdraw_rule_url());
            }
        } else if (id == R.id.normalTxTv) {
            // 普通提现
            if (normalRuleList != null) {
                // Picks the selected row, and the last one wins if several are marked; if none is
                // marked, selectedRule keeps its earlier value, which may be a speed-list rule.
                for (UserWalletRuleListBean rule : normalRuleList) {
                    if (rule.isSelect()) {
                        selectedRule = rule;
                    }
                }
            }
            // Prepay 1 starts the two-step submit traced at onWithdrawResult.
            requestWithdraw(1);
        } else if (id == R.id.tv_btn_withdraw) {
            // 跳转到ATM提现页面
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity", null);
        }
    }
    
    // ==================== 网络请求 ====================
    
    private void requestWalletInfo() {
        if (presenter != null) {
            presenter.loadWalletInfo();
        }
    }
    
    private void requestWithdraw(int prepay) {
        // The conditions are checked before isFirstAttempt is reset, so a captcha rule checked
        // while the flag is still false from an earlier attempt goes straight to the captcha
        // rather than the first submit.
        if (checkWithdrawCondition()) {
            if (presenter != null) {
                // 首次尝试时重置标志
                if (prepay == 1) {
                    isFirstAttempt = true;
                }
                // Ids are sent as strings: withdraw id 12 with prepay 2 becomes "12" and "2".
                presenter.withdraw(selectedRule.getWithdraw_id() + "", prepay + "");
            }
        }
    }
    
    
    
    // ==================== 业务逻辑 ====================
    
    private boolean checkWithdrawCondition() {
        // Returns true only when the request may go to the server now. Every false path has
        // already shown a dialog, a toast or a verification step, or sent a first submit of its
        // own, so callers just stop. The order is data checks, then balance, then WeChat binding,
        // then either the phone and account checks or the captcha path.
        if (walletBean == null || selectedRule == null || walletBean.getNormal_withdraw() == null) {
            showStatus(2);
            return false;
        }
        
        UserWalletItemBean normalWithdraw = walletBean.getNormal_withdraw();
        List<UserWalletRuleListBean> normalList = normalWithdraw.getRule_list();
        double selectedMoney = selectedRule.getMoney();
        
        // The normal list is required even when selectedRule came from the speed list.
        if (normalList == null || normalList.isEmpty()) {
            showStatus(2);
            return false;
        }
        
        // 检查余额
        if (selectedMoney > walletBean.getMoney()) {
            // Example: an amount of 0.3 against a balance of 0.2 opens status dialog 1, the
            // low-balance message.
            showStatus(1);
            return false;
        }
        
        // 检查微信绑定
        if (!walletBean.isBind_wx()) {
            // Status 0 offers a bind button that calls presenter.bindWechat; onBindWxSuccess then
            // retries the withdrawal.
            showStatus(0);
            return false;
        }
        
        // 检查验证码验证
        if (!selectedRule.isIs_verify_captcha()) {
            // 检查手机认证
            if (selectedRule.getIs_verify_phone() != 0) {
                // Phone verification runs asynchronously, and onPhoneVerified later clears
                // is_verify_phone and retries, so this attempt ends here.
                verifyPhone();
                return false;
            }
            
            // 检查账号状态
            if (walletBean.getStatus() == 2) {
                // Account status 2 blocks the withdrawal with dialog 5.
                showStatus(5);
                return false;
            }
        } else {
            // 验证码验证逻辑
            if (isFirstAttempt) {
                // 首次尝试，提交订单
                if (presenter != null) {
                    // First pass for a captcha rule: a prepay-1 submit goes out directly,
                    // bypassing requestWithdraw. Its answer reaches onWithdrawResult, which clears
                    // isFirstAttempt and calls requestWithdraw(2), and that call lands in the
                    // branch below.
                    presenter.withdraw(selectedRule.getWithdraw_id() + "", 1 + "");
                }
                
                return false;
            } else {
                // 非首次尝试，需要再次验证
                if (walletBean.isCaptcha_verify_out()){
                    // Once handleVerifyError has marked captcha attempts as used up, only the
                    // stored text is shown and no captcha starts.
                    ToastUtils.showToast(walletBean.getCaptcha_verify_out_text());
                    return false;
                }
                // is_big rules first show an explanation dialog, whose button starts the same
                // captcha.
                if (selectedRule.isIs_big()) {
                    // 大额提现，显示确认弹窗
                    showVerifyDialog();
                } else {
                    // 小额提现，直接验证
                    startCaptchaVerify();
                }
                // The withdrawal resumes only through onCaptchaPassed, which clears the captcha
                // flag so the next check takes the other branch.
                return false;
            }
        }
        
        return true;
    }
    
    
    // ==================== 易盾验证 ====================
    
    private void startCaptchaVerify() {
        // The global loading state is set here and cleared when no captcha can be shown or the
        // user closes it; otherwise callers outside this class clear it through hideLoading.
        CommonApp.instance.setLoading(true);
        // One listener is created on first use and reused for every later captcha; it reads
        // selectedRule when a result arrives, not when it was created.
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    // Only a user close clears the loading flag; the success and tip closes only
                    // log.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(logTag,"YiDunVerify onClose 用户关闭验证码 ");
                        CommonApp.instance.setLoading(false);
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(logTag,"YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(logTag,"YiDunVerify onClose loading关闭");
                    }
                }
                
                @Override
                public void onError(int code, String msg) {
                    Logger.d(logTag,"YiDunVerify code = "+code +" msg = "+msg);
                }
                
                @Override
                public void onReady() {
                    Logger.d(logTag,"YiDunVerify onReady");
                }
                
                @Override
                public void onValidate(String result, String validate, String msg) {
                    Logger.d(logTag,"YiDunVerify result = "+result +" validate = "+validate +" msg = "+msg);
                    // A non-empty validate token goes to the presenter for a server check together
                    // with the rule's captcha id; an empty one is reported through
                    // onCaptchaFailed. onCaptchaPassed is the public entry that resumes the
                    // withdrawal after a passed check.
                    if (!TextUtils.isEmpty(validate)) {
                        // 验证成功，进行服务端校验
                        Logger.d(logTag,"YiDunVerify 验证成功 ");
                        if (presenter != null && selectedRule != null) {
                            presenter.verifyCaptcha(validate, selectedRule.getCaptcha_id());
                        }
                    } else {
                        // 验证失败
                        Logger.d(logTag,"YiDunVerify 验证失败 ");
                        if (presenter != null) {
                            presenter.onCaptchaFailed();
                        }
                    }
                }
            };
        }
        
        // Without a captcha id no captcha can be shown, so the else branch clears loading at once.
        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            // The mode comes from comparing the rule's verify_mode with MODE_CAPTCHA.toString();
            // any other value, null included, selects MODE_INTELLIGENT_NO_SENSE.
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
                    .equals(selectedRule.getVerify_mode());
            Logger.d(logTag,"YiDunVerify captchaId = "+captchaId +" isModeCaptcha = "+isModeCaptcha);
            // The timeout passed is 10 * 1000 = 10000.
            CaptchaConfiguration config = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ?
                            CaptchaConfiguration.ModeType.MODE_CAPTCHA :
                            CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10 * 1000)
                    .build(activity);
            
            // Each call re-initialises the instance from getInstance with this config before
            // validate starts the check.
            Captcha.getInstance().init(config).validate();
        } else {
            CommonApp.instance.setLoading(false);
        }
    }
    

    
    // ==================== UI更新 ====================
    
    private void fillWalletData() {
        // Requires walletBean with both normal_withdraw and level_withdraw present, because their
        // titles are read without null checks.
        goldTv.setText(NumberFormatUtil.formatTrimmed(walletBean.getMoney()));
        
        UserWalletItemBean normalWithdraw = walletBean.getNormal_withdraw();
        UserWalletItemBean levelWithdraw = walletBean.getLevel_withdraw();
        
        des2Tv.setText(normalWithdraw.getTitle());
        des3Tv.setText(levelWithdraw.getTitle());
        des4Tv.setText(levelWithdraw.getDesc());
        
        // 设置普通提现列表
        normalRuleList = normalWithdraw.getRule_list();
        // setupNormalAdapter reads normalRuleList, so the field must be assigned first.
        setupNormalAdapter();
        
        // 设置升级提现列表
        speedRuleList = levelWithdraw.getRule_list();
        // An empty or missing speed list hides its section, and no speed adapter is built or
        // refreshed in that case.
        if (speedRuleList == null || speedRuleList.isEmpty()) {
            speedTxLay.setVisibility(View.GONE);
        } else {
            setupSpeedAdapter();
        }
    }
    
    private void setupNormalAdapter() {
        if (normalRuleList != null && !normalRuleList.isEmpty()) {
            // The first amount is marked selected on every load. selectedRule itself is updated
            // when rows are bound in onUpdate and when the normal withdraw button is tapped, so it
            // follows whichever row is drawn as selected.
            normalRuleList.get(0).setSelect(true);
        }
        
        // The adapter is built once; later loads swap its data through replaceAll.
        if (normalAdapter == null) {
            normalAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(
                    activity, R.layout.item_wallet_normal, normalRuleList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                    // This local goldTv shadows the balance field and is the amount chip of the
                    // row.
                    TextView goldTv = helper.getView(R.id.goldTv);
                    goldTv.setSelected(item.isSelect());
                    goldTv.setText(NumberFormatUtil.formatTrimmed(item.getMoney())+"元");
                    
                    // Binding writes selectedRule, so after each redraw it points at the row drawn
                    // as selected.
                    if (item.isSelect()) {
                        selectedRule = item;
                    }
                    
                    goldTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selection is exclusive. Example: with three chips and a tap on
                            // position 1, rows 0 and 2 are cleared and row 1 is set, and the
                            // redraw makes row 1 the selectedRule. The position is the one
                            // captured when this listener was bound.
                            int size = normalRuleList.size();
                            for (int i = 0; i < size; i++) {
                                if (position == i) {
                                    normalRuleList.get(i).setSelect(true);
                                } else {
                                    normalRuleList.get(i).setSelect(false);
                                }
                            }
                            normalAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            gridView.setAdapter(normalAdapter);
        } else {
            normalAdapter.replaceAll(normalRuleList);
        }
    }
    
    private void setupSpeedAdapter() {
        // Built once like the normal adapter, then refreshed with replaceAll.
        if (speedAdapter == null) {
            speedAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(
                    activity, R.layout.item_wallet_speed, speedRuleList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                    TextView taskTargetTextTv = helper.getView(R.id.taskTargetTextTv);
                    TextProgressBar taskTargetPb = helper.getView(R.id.taskTargetPb);
                    TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                    StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);
                    
                    // Progress is capped at the target: level 5 with user_level 7 shows 5 of 5.
                    taskTargetPb.setMax(item.getLevel());
                    taskTargetPb.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                    taskTargetTextTv.setText(item.getDescribe());
                    // Statuses 3 and 5 disable the button; 5 is the value onWithdrawResult sets
                    // after a submit.
                    txTargetTv.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);
                    
                    // Status 4 replaces the amount with a failure note, and the button below then
                    // offers to show the reason.
                    if (item.getWithdraw_status() == 4) {
                        taskTargetTipsTv.setText("提现失败");
                    } else {
                        taskTargetTipsTv.setText(NumberFormatUtil.formatTrimmed(item.getMoney())+"元");
                    }
                    
                    // Statuses 1 to 4 each get their own label, stroke and background; any other
                    // value, 5 included, shows the gray in-transfer state.
                    if (item.getWithdraw_status() == 1) {
                        txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
                        txTargetTv.setText("待提现");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                    } else if (item.getWithdraw_status() == 2) {
                        txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
                        txTargetTv.setText("立即提现");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                    } else if (item.getWithdraw_status() == 3) {
                        txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txTargetTv.setText("已提现");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    } else if (item.getWithdraw_status() == 4) {
                        txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                        txTargetTv.setText("查看原因");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    } else {
                        txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txTargetTv.setText("正在转账");
                        txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    }
                    
                    // The row bean is stored as a tag so the click reads the bean bound to this
                    // view when it is tapped.
                    txTargetTv.setTag(R.id.tagId, item);
                    txTargetTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserWalletRuleListBean tag = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                            // A tap makes this row the selectedRule before acting, even for
                            // statuses that then do nothing.
                            selectedRule = tag;
                            
                            // Status 2 starts a withdrawal, 4 shows the stored error message and 1
                            // opens dialog 3 asking the user to finish tasks; 3 and 5 are
                            // disabled, and other values are ignored.
                            if (tag.getWithdraw_status() == 2) {
                                requestWithdraw(1);
                            } else if (tag.getWithdraw_status() == 4) {
                                showTransferFailure(tag.getWithdraw_error_msg());
                            } else if (tag.getWithdraw_status() == 1) {
                                showStatus(3);
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(speedAdapter);
        } else {
            speedAdapter.replaceAll(speedRuleList);
        }
    }
    

    /**
     * Passed to quick login in initViews; it opens the message authentication page with empty
     * tokens.
     */
    private Unit onAuthPassed( ) {
        // 跳转到消息认证页面
        openAuthActivity("","");
        return null;
    }
    
    private Unit onAuthResult(String deviceToken, String accessToken) {
        // Both tokens must be non-empty to go on to server validation; otherwise the user is sent
        // to the message authentication page.
        if (!deviceToken.isEmpty() && !accessToken.isEmpty()) {
            validateCaptcha(deviceToken, accessToken);
        } else {
            // 认证未完成，跳转到消息认证页面
            openAuthActivity("","");
        }
        return null;
    }
    
    public  void openAuthActivity(String deviceToken, String accessToken) {
        // Does nothing once the activity is finishing or destroyed.
        if (isActivityGone()) return;
        
        //跳转到消息认证页面
        startMessageAuth();

    }
    
    /**
     * Passed to quick login by onRequestError, and it opens the same page as onAuthPassed.
     */
    private Unit onAuthFailed() {
        // 跳转到消息认证页面
        openAuthActivity("","");
        return null;
    }
    
    

    private void verifyPhone() {
        if (isActivityGone()) return;
        
        // No one-pass login starts when ClickUtils.isValidClick returns false.
        if (!ClickUtils.isValidClick()) return;
        
        // 使用YiDunAuthUtil进行手机认证
        YiDunAuthUtil.Companion.getInstance().loginWithOnePass((deviceToken, accessToken) -> onAuthResult(deviceToken, accessToken));
    }
    
    /**
     * 启动消息认证
     */
    private void startMessageAuth() {
        try {
            // The activity is looked up by name at runtime; if it cannot be found or started, the
            // exception is printed and nothing opens.
            Class<?> clazz = Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity");
            Intent intent = new Intent(activity, clazz);
            // The position extra is passed as a string.
            intent.putExtra("position", RewardPosition.DEFAULT_POSITION+"");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void onPhoneVerified() {
        if (isActivityGone()) return;
        
        // With a known rule, the phone flag is cleared locally so the retried check skips phone
        // verification; without one, the wallet is reloaded and a toast asks the user to continue.
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            requestWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtils.showToast("恭喜认证成功，请继续提现！");
        }
    }


    
    // ==================== 工具方法 ====================
    
    private boolean isActivityGone() {
        // Guards the callbacks that touch the UI, since results can arrive after the activity has
        // closed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void showVerifyDialog() {
        CommonDialog dialog = new CommonDialog(activity, true);
        // The dialog can be dismissed by an outside tap or by the close icon; only the verify
        // button goes on to the captcha.
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        Button verifyBtn = view.findViewById(R.id.verify_btn);
        ImageView closeIv = view.findViewById(R.id.closeIv);
        
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            // zysm is rendered as HTML; when it is empty, the layout's own text stays.
            tvMsg.setText(Html.fromHtml(walletBean.getZysm()));
        }
        
        verifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                startCaptchaVerify();
            }
        });
        
        closeIv.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        
        dialog.setView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
    
    public void showStatusDialog(final int status, String message) {
        CommonDialog dialog = new CommonDialog(activity, true);
        // Status 4 cannot be dismissed by back or by an outside tap, so its only exits are the
        // exit-app button and the close icon.
        if (status == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        View view = View.inflate(activity, R.layout.dialog_withdraw_status, null);
        
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView contentTv = view.findViewById(R.id.contentTv);
        ImageView close_btn = view.findViewById(R.id.close_btn);
        TextView btnTv = view.findViewById(R.id.submitBtnTv);

        // Status codes: 0 bind WeChat, 1 low balance, 2 submit failed, 3 tasks unfinished, 4
        // account warning with optional server text, 5 account abnormal, 6 daily limit with
        // optional server text, 8 submit succeeded. Any other value, 7 included, falls back to the
        // submit-failed text.
        if (status == 0) {
            btnTv.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (status == 1) {
            btnTv.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (status == 3) {
            btnTv.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (status == 2) {
            btnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (status == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            btnTv.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(message)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(message);
            }
        } else if (status == 5) {
            btnTv.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (status == 6) {
            btnTv.setText("好的");
            if (TextUtils.isEmpty(message)) {
                contentTv.setText("今日提现次数超过限制！请明日再来");
            } else {
                contentTv.setText(message);
            }
        }else if (status == 8) {
            btnTv.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");

        } else {
            btnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        
        btnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 0, 4 and 8 act before dismissing: they bind WeChat, exit the app, or leave
                // the screen.
                if (status == 0) {
                    if (presenter != null) {
                        presenter.bindWechat();
                    }
                } else if (status == 4) {
                    AppExitHelper.getInstance().exitApp();
                }else if (status == 8) {
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                dialog.dismiss();
            }
        });
        
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        
        dialog.setView(view);
        // The dialog is built first but not shown if the activity has gone.
        if (isActivityGone()) return;
        dialog.show();
    }
    
    private void showTransferFailure(String reason) {
        // 通过callback显示转账失败弹窗
        if (callback != null) {
            RuleBean rule = new RuleBean();
            rule.setTitle("转账失败");
            rule.setContent(reason);
            callback.showRule(rule);
        }
    }
    
    public void showStatus(int status) {
        // An empty message makes statuses 4 and 6 use their built-in text.
        showStatusDialog(status, "");
    }
    
    // ==================== 公开接口 ====================
    

    

    
    public void onWalletLoaded(UserWalletBean walletBean) {
        if (isActivityGone()) return;
        // The new bean replaces the old one entirely, and its lists become the adapters' data.
        this.walletBean = walletBean;
        fillWalletData();
    }
    
    public void onWithdrawResult(UserWithdrawResultBean resultBean) {
        if (isActivityGone()) return;
        
        // Two-step submit: a prepay-1 answer while isFirstAttempt is true clears the flag and
        // sends prepay 2 through requestWithdraw, which re-runs every check. A prepay-1 answer
        // with the flag already false is ignored. Only a non-prepay answer goes on to the risk and
        // status handling below.
        if ("1".equals(resultBean.getPrepay())) {
            if (isFirstAttempt) {
                isFirstAttempt = false;
                requestWithdraw(2);
            }
            return;
        }
        
        // Risk 2 opens the non-dismissable dialog 4 with the server's tips and skips the status
        // update and the event.
        if (resultBean.getRisk() == 2) {
            showStatusDialog(4, resultBean.getRisk_tips());
            return;
        }
        
        // The selected rule is marked 5 and the speed list redrawn, so its button turns to the
        // disabled in-transfer state.
        if (selectedRule != null && speedAdapter != null) {
            selectedRule.setWithdraw_status(5);
            speedAdapter.notifyDataSetChanged();
        }
        
        // contact_tips 1 opens success dialog 8, whose button leaves the screen; any other value
        // opens dialog 2. The success event is posted in both cases.
        if (resultBean.getContact_tips() == 1) {
            showStatus(8);
        } else {
            showStatus(2);
        }
        
        // 通知提现成功
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }
    
    public void onRequestError(String msg, int status) {
        if (isActivityGone()) return;
        // Each request error sets up quick login again, with onAuthFailed as the callback, before
        // the toast.
        YiDunAuthUtil.Companion.getInstance().initQuickLogin(activity,this::onAuthFailed);
        ToastUtils.showError(msg);
    }
    
    public void onWithdrawError(int code, String msg) {
        if (isActivityGone()) return;
        
        // 11007 maps to the non-dismissable dialog 4 and 11004 to dialog 6, both with the server
        // message; other codes only show it as a toast.
        if (code == 11007) {
            showStatusDialog(4, msg);
        } else if (code == 11004) {
            showStatusDialog(6, msg);
        } else {
            ToastUtils.showError(msg);
        }
    }
    
    public void onBindWxSuccess(WechatBean wechatBean) {
        if (isActivityGone()) return;
        // With wallet data present, the binding is recorded locally and the withdrawal retried at
        // once; otherwise the wallet is reloaded.
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            requestWithdraw(1);
        } else {
            requestWalletInfo();
            ToastUtils.showSuccess("绑定成功！");
        }
    }
    
    public void onBindWxFailed() {
        if (isActivityGone()) return;
        ToastUtils.showError("绑定失败！");
    }
    
    public void onCaptchaPassed( ) {
        Logger.d(logTag,"YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) return;
        
        // Clearing the flag sends the retried check through the non-captcha branch, so the
        // withdrawal now reaches the server.
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        requestWithdraw(1);
    }
    
    public void onAdCompleted() {
        checkAdShowCount();

    }
    /**
     * Public entry that restarts the submit from prepay 1 with the current selectedRule.
     */
    public void retryWithdraw() {
        requestWithdraw(1);
    }
    
    private void checkAdShowCount() {
        // The counter under KEY_AD_USERWALLETVIEW_NUM defaults to 1 and grows by one on every
        // call. Example from an empty store: a first call with isAdBlocked(6) false writes 1,
        // stores the ad key, then raises the counter to 2. A later call with it true sees 2, calls
        // showAdPage and raises it to 3, after which this method never shows the page again.
        if (!AdCountUtils.isAdBlocked(6)) {
            // This write stores the current value, or 1 when none is stored.
            SpUtils.putInt("KEY_AD_USERWALLETVIEW_NUM",
                    SpUtils.getInt("KEY_AD_USERWALLETVIEW_NUM", 1));
            SpUtils.putString("KEY_AD_USERWALLETVIEW", AdCountUtils.getAdKey());
        }
        if (AdCountUtils.isAdBlocked(6) ) {
            if (SpUtils.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) == 2){
                callback.showAdPage();
                SpUtils.putInt("KEY_AD_USERWALLETVIEW_NUM",
                        SpUtils.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
                return;
            }
        }
        SpUtils.putInt("KEY_AD_USERWALLETVIEW_NUM",
                SpUtils.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);

    }
    
    /**
     * 提交认证令牌
     * 由外部调用进行服务端验证
     * @param deviceToken 设备令牌
     * @param accessToken 访问令牌
     */
    public void validateCaptcha(String deviceToken, String accessToken) {
        // Reached from onAuthResult with one-pass login tokens and public for other callers; it
        // does nothing once the activity is gone.
        if (isActivityGone()) return;
        
        if (presenter != null) {
            // 提交认证令牌到服务端校验
            presenter.submitCaptcha(deviceToken,accessToken);
        }
    }

    /**
     * 处理易盾验证错误上报成功
     * 可能显示友好提示，提示用户验证错误信息
     */
    public void handleVerifyError(YiDunVerifyErrorBean errorBean) {
        Logger.d(logTag,"YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) return;
        
        // Nothing is recorded when either the report or the wallet data is missing.
        if (errorBean != null && walletBean != null) {
            boolean isCaptchaVerifyOut = errorBean.isCaptchaVerifyOut();
            walletBean.setCaptcha_verify_out(isCaptchaVerifyOut);
            // Used-up attempts also tear down the Captcha instance; a later checkWithdrawCondition
            // stops at captcha_verify_out before it would start a new one.
            if (isCaptchaVerifyOut) {
                 try {
                     Captcha.getInstance().destroy();
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
            }
            
            // The text is kept on walletBean so the same message is shown as a toast on later
            // withdraw attempts.
            if (!TextUtils.isEmpty(errorBean.getCaptchaVerifyOutText())) {
                String tips = errorBean.getCaptchaVerifyOutText();
                walletBean.setCaptcha_verify_out_text(tips);
                // 显示用户错误信息提示
                ToastUtils.showToast(tips);
            }
            Logger.d(logTag,"YiDunVerify isCaptchaVerifyOut = "+isCaptchaVerifyOut +" tips = "+errorBean.getCaptchaVerifyOutText());

        }
    }

    /**
     * 隐藏加载
     */
    public void hideLoading(){
        // Clears the global flag set by startCaptchaVerify.
        CommonApp.instance.setLoading(false);
    }


    public View getRootView(){
        // Null until initView has inflated the layout.
        return rootLayout;
    }

}
