/*
 * Sends reward-status requests through a NetworkClient and turns each successful response into a
 * ChargeRewardBean by serialising it to JSON with Gson and parsing it back. The bean's action_type
 * decides where the result goes. Type 1 is posted to NewHomeStepPresenter's chargeRewardLiveData.
 * Whenever a listener is set, a GoldBean is also built and passed to it with the DID tag, carrying
 * the reward-all fields only for type 2. Both request methods share the one client, and onDestroy
 * cancels it.
 */
package com.garrilix.walk.gold.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.NewHomeStepPresenter;

import unnamed.GoldListener;
import unnamed.Logger;
import unnamed.UidManager;

public class NewHomeBatteryModel implements NetworkClient.ResponseCallback {
    private GoldListener mListener;
    private NetworkClient mQdRequest;

    public static final String DID = "100893235";

    public NewHomeBatteryModel(GoldListener listener) {
        mQdRequest = new NetworkClient();
        this.mListener = listener;
    }

    public void onCreate(Bundle bundle) {

    }

    public void onPause() {

    }

    public void onDestroy() {
        if (mQdRequest != null) {
            mQdRequest.cancel();
        }
    }

    @Override
    public void onSuccess(Object rsp, int code, String desc) {
        if (null == rsp) {
            return;
        }
        try {
            Gson gson = new Gson();
            // rsp arrives as an untyped Object, so it is serialised and re-parsed to get a typed
            // bean. Any parse or getter exception falls to the catch block, which sends the
            // listener a generic failure message.
            String json = gson.toJson(rsp);
            Logger.d("NewHomeBatteryModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            //解析得到实体类
            ChargeRewardBean chargeRewardBean = gson.fromJson(json, ChargeRewardBean.class);
            int action_type = chargeRewardBean.getAction_type();
            int reward_gold = chargeRewardBean.getReward_gold();
            if (chargeRewardBean.getAction_type() == 1) {
                NewHomeStepPresenter.chargeRewardLiveData.postValue(chargeRewardBean);
            }
            if (null != mListener) {
                GoldBean goldBean = new GoldBean();
                // isReward is true only for action_type 2. For example, a type-1 response goes to
                // the LiveData and also reaches the listener with isReward false and its
                // reward_gold.
                goldBean.setReward(action_type == 2);
                goldBean.setGold(reward_gold);
                if (chargeRewardBean.getAction_type() == 2) {
                    goldBean.setIs_reward_all(chargeRewardBean.is_reward_all());
                    goldBean.setCan_reward_gold(chargeRewardBean.getCan_reward_gold());
                }
                mListener.onGoldBean(goldBean, DID);
            }

        } catch (Exception e) {
            if (null != mListener) {
                mListener.onFailure("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(boolean isServer, int code, String desc) {
        if (null != mListener) {
            mListener.onFailure(desc);
        }
        Logger.d("HomeYunDongModel", "serverError = " + isServer + " errCode = " + code + " errMsg = " + desc);
    }

    public void requestChangeStatus(String id) {
        if (mQdRequest != null) {
            String uid = UidManager.getInstance().getUid();
            // Both requests register this object as the callback, so replies to either come back
            // through onSuccess or onFailed. This one sends "1" with an empty data type, while
            // requestReward sends "2" with the caller's dataType.
            mQdRequest.sendRequest(uid, id, "1", "", this);
        }
    }

    public void requestReward(String id, String dataType) {
        if (mQdRequest != null) {
            String uid = UidManager.getInstance().getUid();
            mQdRequest.sendRequest(uid, id, "2", dataType, this);
        }
    }
}
