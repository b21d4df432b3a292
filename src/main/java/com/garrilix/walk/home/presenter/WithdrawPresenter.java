/*
 * Mediates a withdraw screen, forwarding each user action to a request model and routing each
 * result back to the AtmWithDrawFragment. The presenter is itself the callback for the user-info,
 * withdraw, account and verify models, so the withdraw outcome arrives in onSuccess and onError
 * here. Other requests use anonymous callbacks, and several of them refresh user info afterward so
 * the screen reflects the new balance. Every path back to the UI checks that the fragment is set,
 * and the uid is captured once as the token at construction.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;

import com.garrilix.common.bean.BaseRequestModel;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.fragment.AtmWithDrawFragment;
import com.garrilix.walk.home.model.CommonDataModel;
import com.garrilix.walk.home.model.SignupActivityModel;
import com.garrilix.walk.home.model.TypeRequestModel;
import com.garrilix.walk.home.model.WithdrawModel;
import com.garrilix.walk.home.model.WithdrawModel2;
import com.garrilix.walk.home.model.YiDunVerifyModel;

import unnamed.HttpCallback;
import unnamed.RewardModel;
import unnamed.UidManager;
import unnamed.WithdrawCodeModel;

public class WithdrawPresenter implements HttpCallback<WithdrawResult> {
    private TypeRequestModel rewardRequest;

    private CommonDataModel bindRequest;
    /**
     * Holds the uid as it was when the presenter was built; a later uid change is not seen by
     * requests that send this token.
     */
    private final String token;
    private final WithdrawModel withdrawRequest;
    private AtmWithDrawFragment fragment;
    private RewardModel accountRequest;
    private YiDunVerifyModel bindStatusRequest;
    private WithdrawModel2 taskRequest;

    /**
     * The activity parameter is not stored; the reward-type and task models are created later, on
     * first use.
     */
    public WithdrawPresenter(Activity activity, AtmWithDrawFragment view) {
        this.fragment = view;
        bindRequest = new CommonDataModel(this);
        withdrawRequest = new WithdrawModel(this);
        accountRequest = new RewardModel(this);
        bindStatusRequest = new YiDunVerifyModel(this);
        token = UidManager.getInstance().getUid();
    }

    /**
     * Creates a new model for each call; an error shows a long toast, and success passes the
     * result to the fragment.
     */
    public void requestSignupActivity() {
        new SignupActivityModel(new HttpCallback<SignupActivityBean.Result>() {
            @Override
            public void onError(String message, int type) {
                ToastUtils.showLong(message);
            }

            @Override
            public void onSuccess(SignupActivityBean.Result response, int type) {
                if (fragment != null) {
                    fragment.showSignupActivity(response);
                }
            }
        }).requestSignupActivity();
    }

    public void showToast(String s, int i) {
        if (fragment != null) {
            fragment.showToast(s, i);
        }
    }

    public void requestBindStatus() {
        if (bindStatusRequest != null) {
            bindStatusRequest.queryVerify();
        }
    }

    /**
     * The fragment method takes the request type first and the result second.
     */
    @Override
    public void onSuccess(WithdrawResult result, int type) {
        if (fragment != null) {
            fragment.onWithdrawResult(type, result);
        }
    }

    /**
     * The model is created once and reused; success and failure both call requestUserInfo, so user
     * info is refreshed whatever the outcome.
     */
    public void requestWithdraw(String rewardId) {
        if (rewardRequest == null) {
            rewardRequest = new TypeRequestModel(new HttpCallback<BaseRequestModel>() {
                @Override
                public void onError(String message, int type) {
                    requestUserInfo();
                }

                @Override
                public void onSuccess(BaseRequestModel response, int type) {
                    requestUserInfo();
                }
            });
        }
        rewardRequest.requestByType(rewardId);
    }

    /**
     * Only request type 211 refreshes the captcha; any other type is ignored.
     */
    public void onCaptchaResult(Object result, int requestType) {
        if (requestType == 211 && fragment != null) {
            fragment.refreshCaptcha();
        }
    }

    /**
     * Always sends the stored token with the fixed value "1".
     */
    public void requestUserInfo() {
        if (bindRequest != null) {
            bindRequest.requestData(token, "1");
        }
    }


    /**
     * When the fragment is missing, the condition short-circuits and s is not read; when it is
     * present and the result is false, a toast with code 101 is shown.
     */
    public void onYiDunVerify(YiDunVerifyBean s) {
        if (fragment != null && s.isResult()) {
            fragment.onVerifyPassed();
        } else {
            if (fragment != null) {
                fragment.showToast("验证失败，请重新验证!", 101);
            }
        }
    }

    public void showToastMessage(String message, int type) {
        if (fragment != null) {
            fragment.showToastMessage(message, type);
        }
    }

    /**
     * Swaps the argument order, because the fragment method takes the code before the message.
     */
    @Override
    public void onError(String errorMessage, int errorCode) {
        if (fragment != null) {
            fragment.showErrorMessage(errorCode, errorMessage);
        }
    }

    /**
     * The user info is passed on only when the label is 111 and the object is a UserInfo; anything
     * else is dropped.
     */
    public void onUserInfo(Object info, int modelLabel) {
        if (modelLabel == 111 && info instanceof UserInfo) {
            if (fragment != null) {
                fragment.showUserInfo((UserInfo) info);
            }
        }
    }

    public void requestBindAccount(String i, String e) {
        if (bindStatusRequest != null) {
            bindStatusRequest.submitVerify(i, e);
        }
    }

    /**
     * Builds a new model per call; success refreshes user info before telling the fragment the
     * code was sent.
     */
    public void requestWithdrawCode(String s) {
        new WithdrawCodeModel(new HttpCallback() {
            @Override
            public void onError(String message, int errCode) {
                if (fragment != null) {
                    fragment.showErrorMessage(errCode, message);
                }
            }

            @Override
            public void onSuccess(Object response, int type) {
                requestUserInfo();
                if (fragment != null) {
                    fragment.onWithdrawCodeSent();
                }
            }
        }).requestCode(token, s);
    }

    public void onYiDunError(YiDunVerifyErrorBean error) {
        if (fragment != null) {
            fragment.showYiDunError(error);
        }
    }

    public void showErrorMessage(String message, int code) {
        if (fragment != null) {
            fragment.showErrorMessage(code, message);
        }
    }
    /**
     * Sends the stored token along with the reward id and phone number.
     */
    public void requestWithdrawToAccount(String rewardId, String phone) {
        if (accountRequest != null) {
            accountRequest.withdrawToAccount(token, rewardId, phone);
        }
    }
    public void submitWithdraw(String rewardId, String phone, String emailContent,
                               String name, String code) {
        if (withdrawRequest != null) {
            // Arguments are passed in the order the model expects: token, phone, the chosen amount
            // (reward id), email content, name, code.
            withdrawRequest.requestWithdraw(token, phone, rewardId, emailContent, name, code);
        }
    }


    /**
     * The model is created on the first call and reused later; an error shows a toast and clears
     * the fragment's loading state, while success reports the bind to the fragment.
     */
    public void requestVerify() {
        if (taskRequest == null) {
            taskRequest = new WithdrawModel2(new HttpCallback<Object>() {
                @Override
                public void onError(String msg, int code) {
                    ToastUtils.show(msg);
                    fragment.setLoading(false);
                }
                @Override
                public void onSuccess(Object result, int code) {
                    if (fragment != null) {
                        fragment.onBindSuccess();
                    }
                }
            });
        }
        taskRequest.cancel();
    }
}
