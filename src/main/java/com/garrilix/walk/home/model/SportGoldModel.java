/*
 * Posts or queries sport-activity gold for the current user and reports it to a GoldListener. Both
 * requestSportGold and querySportGold read the uid from the UidManager singleton at call time and
 * pass this instance as the callback. Their replies therefore share one onSuccess and cannot be
 * told apart there. onSuccess converts the untyped response to JSON with Gson, reads gold and did
 * through JSONObject, and builds a GoldBean. Failures go to the listener as the raw server
 * message, with no special codes.
 */
package com.garrilix.walk.home.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONObject;

import unnamed.GoldListener;
import unnamed.Logger;
import unnamed.UidManager;

public class SportGoldModel implements NetworkClient.ResponseCallback {

    private GoldListener callback;
    private NetworkClient network = new NetworkClient();

    public SportGoldModel(GoldListener listener) {
        callback = listener;
    }


    @Override
    public void onFailed(boolean serverError, int errCode, String errMsg) {
        if (callback != null) {
            // Every code, including 301 and 302, produces exactly one message here: the server's
            // text.
            callback.onMessage(errMsg);
        }
        Logger.info("HomeYunDongModel", "serverError = " + serverError + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    @Override
    public void onSuccess(Object object, int status, String msg) {
        if (object == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // A Gson round trip lets JSONObject read the untyped response.
            String json = gson.toJson(object);
            Logger.info("HomeYunDongModel", "json = " + json);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            int gold = 0;
            String did = "";
            // An absent or JSON-null field keeps its default of 0 or an empty string.
            if (!jsonObject.isNull("gold")) {
                gold = jsonObject.getInt("gold");
            }
            if (!jsonObject.isNull("did")) {
                did = jsonObject.getString("did");
            }
            Logger.info("HomeYunDongModel", "gold = " + gold + " did = " + did);

            if (callback != null) {
                GoldBean bean = new GoldBean();
                // Here did is stored in the bean and also passed separately.
                bean.setDid(did);
                bean.setGold(gold);
                callback.onGold(bean, did);
            }
        } catch (Exception e) {
            if (callback != null) {
                // Malformed JSON or a non-numeric gold value sends the fixed retry text.
                callback.onMessage("出现错误，稍后重试");
            }
            e.printStackTrace();
        }
    }

    public void requestSportGold(String did) {
        if (network == null) {
            return;
        }

        // Read for each call, so a uid change between calls is picked up.
        String uid = UidManager.getInstance().getUid();
        network.postSportGold(uid, did, this);
    }

    public void querySportGold() {
        if (network == null) {
            return;
        }

        String uid = UidManager.getInstance().getUid();
        // Shares the callback with requestSportGold, so its reply is parsed the same way into a
        // GoldBean.
        network.getSportGold(uid,this);
    }
}
