/*
 * Sends a gold-detail request for a step value and a did, and turns the server's reply into a
 * GoldBean for a GoldListener. requestAddGoldDetail passes this instance to NetworkClient as its
 * response callback, so the reply comes back to this object's onSuccess or onFailed. onSuccess
 * re-serializes the untyped response with Gson and reads six optional fields through JSONObject. A
 * missing or null field stays at zero or an empty string. Failures and parse errors reach the
 * listener only as text through onMessage.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldListener;
import unnamed.Logger;

public class AddGoldDetailModel implements NetworkClient.ResponseCallback {

    /**
     * May be null; each callback path checks it first, so with no listener responses are only
     * logged.
     */
    private GoldListener callback;
    private NetworkClient network = new NetworkClient();

    public AddGoldDetailModel(GoldListener listener) {
        callback = listener;
    }


    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Codes 302 and 301 first send a marker ("done" or "close") and then fall through to
            // the raw errMsg below, so the listener gets two onMessage calls for them and one for
            // any other code. For example, errCode 301 yields "close" and then errMsg.
            if (errCode == 302) {
                callback.onMessage("done");
            }
            if (errCode == 301) {
                callback.onMessage("close");
                Logger.info("AddGoldModel", "限时任务时间没到  errCode = " + errCode + " errMsg = " + errMsg);
            }
            callback.onMessage(errMsg);
        }
        // Runs whether or not a listener exists, so every failure is logged.
        Logger.info("AddGoldModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        if (object == null) {
            return;
        }
        try {
            // The body arrives as a plain Object, so a Gson round trip turns it into JSON text
            // that JSONObject can read, whatever its runtime type.
            Gson gson = new Gson();
            String json = gson.toJson(object);
            Logger.info("AddGoldModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);

            //金额
            int gold = 0;
            // isNull is true for an absent key and for an explicit JSON null, so both keep the
            // default. A non-numeric value makes getInt throw, which lands in the catch below.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }

            //did
            String did = "";
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }

            //红包金额
            int hongbao = 0;
            if (!jsonObject.isNull("hongbao")) {
                hongbao = jsonObject.getInt("hongbao");
            }

            double money = 0.0d;
            if (!jsonObject.isNull("money")) {
                money = jsonObject.getDouble("money");
            }

            int cashGrand = 0;
            // Wire names differ from the local names: user_hongbao goes into cashGrand and
            // user_money into cashMoney, and the bean setters below restore the wire names.
            if (!jsonObject.isNull("user_hongbao")) {
                cashGrand = jsonObject.getInt("user_hongbao");
            }

            double cashMoney = 0.0d;
            if (!jsonObject.isNull("user_money")) {
                cashMoney = jsonObject.getDouble("user_money");
            }

            Logger.info("AddGoldModel", "money = " + money + " did = " + did);

            if (callback != null) {
                GoldBean bean = new GoldBean();
                bean.setHongbao(hongbao);
                bean.setGold(gold);
                bean.setDid(did);
                bean.setMoney(money);
                bean.setUser_hongbao(cashGrand);
                bean.setUser_money(cashMoney);
                // did is passed twice, once inside the bean and once as a separate argument.
                callback.onGold(bean, did);
            }
        } catch (Exception e) {
            // Any malformed JSON or wrong field type sends the fixed retry text instead of a bean.
            if (callback != null) {
                callback.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    public void requestAddGoldDetail(String step, String did) {
        if (network == null) {
            return;
        }

        // Passing this routes the reply back to this instance's onSuccess or onFailed.
        network.postAddGoldDetail(step, did, this);
    }
}
