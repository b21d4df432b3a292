/*
 * Loads a typed item list for one screen position and turns it into display rows for the
 * HomePresenter. requestHomeData records the position and starts the request with this model as
 * callback. onSuccess re-serializes the response with Gson, flattens it through parseList and
 * passes the rows and position to showData, while failures go to updateTitle with the same
 * position. Because position is a single field, a second request made before the first one answers
 * makes both replies report the later position. claimReward uses a separate anonymous callback
 * that only signals onFinish on success.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeWifi;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Logger;
import unnamed.UidManager;

public class HomeMeModel implements NetworkClient.ResponseCallback {

    private NetworkClient network;
    private HomePresenter presenter;
    private List<Object> dataList;
    /**
     * Position of the most recent requestHomeData call, sent back to the presenter with each
     * result or error.
     */
    private int position;

    public HomeMeModel(HomePresenter presenter) {
        this.presenter = presenter;
        network = new NetworkClient();
    }

    /**
     * Parses a JSON object whose list field holds an array of items, each tagged with an integer
     * type, into a flat list of beans. It returns null when the input or its list field is empty,
     * and items with no type or an unknown type are skipped. Any exception is printed, and the
     * rows built before it are returned, so a bad fifth item still leaves the rows from the first
     * four.
     */
    public static List<Object> parseList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }


        List<Object> dataList = null;
        try {
            // The list is created before parsing starts, so a JSON syntax error in the outer
            // object yields an empty list rather than null.
            dataList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            // optString returns the array as raw text, which Gson's JsonParser then parses again
            // below.
            String list = jsonObject.optString("list", "");
            if (TextUtils.isEmpty(list)) {
                return null;
            }

            Gson gson = new Gson();

            JsonArray jsonArray = new JsonParser().parse(list).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject item = jsonArray.get(i).getAsJsonObject();
                // Items lacking a type field are skipped rather than failing the whole parse.
                if (item == null || item.isJsonNull() || item.get("type") == null) {
                    continue;
                }
                int type = item.get("type").getAsInt();
                Logger.d("MeModel", "type = " + type);
                switch (type) {
                    case 6:
                        HomeMeDivider meDivider = gson.fromJson(item, HomeMeDivider.class);
                        if (meDivider != null) {
                            dataList.add(meDivider);
                        }
                        break;

                    case 5:
                        HomeMeFeatures meFeatures = gson.fromJson(item, HomeMeFeatures.class);
                        if (meFeatures != null) {
                            // Each entry of a features block becomes its own row. The last entry
                            // hides its divider and the entry at index 0 is flagged first, so with
                            // three entries, index 0 is first and index 2 shows no divider.
                            if (meFeatures.getData() != null && !meFeatures.getData().getList().isEmpty()) {
                                int size = meFeatures.getData().getList().size();
                                HomeMeFeatures.DataBean.ListBean listBean = meFeatures.getData().getList().get(size - 1);
                                if (listBean != null) {
                                    listBean.setHideDivider(true);
                                }

                                if (meFeatures.getData() != null && meFeatures.getData().getList() != null) {
                                    for (int k = 0; k < meFeatures.getData().getList().size(); k++) {
                                        HomeMeFeatures.DataBean.ListBean dataBean = meFeatures.getData().getList().get(k);
                                        if (dataBean == null) {
                                            continue;
                                        }

                                        if (k == 0) {
                                            dataBean.setFirst(true);
                                        }

                                        dataList.add(dataBean);
                                    }
                                }
                            }
                        }
                        break;


                    //我的企业
                    case 7:
                        HomeMeCompany company = gson.fromJson(item, HomeMeCompany.class);
                        if (company != null) {
                            dataList.add(company);
                        }
                        break;


                    //用户信息
                    case 2:
                        HomeMeUserInfo meUserInfo = gson.fromJson(item, HomeMeUserInfo.class);
                        if (meUserInfo != null) {
                            dataList.add(meUserInfo);
                            if (meUserInfo.getData() != null) {
                                // Besides adding the row, parsing stores the user's avatar and
                                // nickname in UidManager as a side effect.
                                UidManager.getInstance().setUserPic(meUserInfo.getData().getUserhead());
                                UidManager.getInstance().setUserName(meUserInfo.getData().getNickname());
                            }
                        }
                        break;
                    case 12://WIFI提速
                        // The WiFi row carries no server data; the item's other fields are
                        // ignored.
                        dataList.add(new HomeWifi());
                        break;
                    case 3:
                        HomeImageTask tasksBean = gson.fromJson(item, HomeImageTask.class);
                        if (tasksBean != null) {
                            // Image task rows are always given position 1 here, whatever their
                            // place in the list.
                            tasksBean.setPosition(1);
                            dataList.add(tasksBean);
                        }
                        break;
                    case 10:
                        HomeBannerInfo homeBannerInfo = gson.fromJson(item, HomeBannerInfo.class);
                        if (homeBannerInfo != null) {
                            dataList.add(homeBannerInfo);
                        }
                        break;
                    case 4:
                        HomeTask addition = gson.fromJson(item, HomeTask.class);
                        if (addition != null) {
                            // Task entries are flattened the same way as features, but an entry
                            // whose apkPackagename names an app already installed on the device is
                            // left out.
                            if (addition.getData() != null && !addition.getData().getList().isEmpty()) {
                                int size = addition.getData().getList().size();
                                HomeTask.DataBean.ListBean listBean = addition.getData().getList().get(size - 1);
                                if (listBean != null) {
                                    listBean.setHideDivider(true);
                                }

                                if (addition.getData() != null && addition.getData().getList() != null) {
                                    for (int k = 0; k < addition.getData().getList().size(); k++) {
                                        HomeTask.DataBean.ListBean dataBean = addition.getData().getList().get(k);
                                        if (dataBean == null) {
                                            continue;
                                        }

                                        // 已安装的应用不再展示
                                        String apkPackagename = dataBean.getApkPackagename();
                                        if (!TextUtils.isEmpty(apkPackagename)) {
                                            boolean appInstalled = AppUtils.isAppInstalled(CommonApp.context, apkPackagename);
                                            if (appInstalled) {
                                                continue;
                                            }
                                        }

                                        // The first and last flags use the index in the server
                                        // list, counted before installed apps are skipped. So if
                                        // the entry at index 0 is skipped, no row is flagged
                                        // first.
                                        if (k == 0) {
                                            dataBean.setFirst(true);
                                        }
                                        if (k == addition.getData().getList().size() - 1) {
                                            dataBean.setLast(true);
                                        }

                                        dataList.add(dataBean);
                                    }
                                }

                            }
                        }
                        break;
                    case 14:
                        HomeImageAdTask adTasksBean = gson.fromJson(item, HomeImageAdTask.class);
                        if (adTasksBean != null) {
                            dataList.add(adTasksBean);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataList;
    }


    @Override
    public void onFailed(boolean isServerError, int errCode, String errMsg) {
        if (presenter != null) {
            // Failures are reported through updateTitle with the error message and the position of
            // the last request.
            presenter.updateTitle(errMsg, position);
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (data == null) {
            return;
        }
        // The response object is turned back into JSON so the static parser can read its list
        // field. dataList keeps the last parsed result, which may be null.
        dataList = parseList(new Gson().toJson(data));
        if (presenter != null) {
            // showData receives null when the response has no list field or an empty one.
            presenter.showData(dataList, position);
        }
    }

    public void requestHomeData(String type, String id, int pos) {
        position = pos;
        if (network != null) {
            network.requestList(type, id, this);
        }
    }

    /**
     * 领取奖励
     */
    public void claimReward() {
        if (network != null) {
            // Claims the reward for the uid held by UidManager; only success is acted on, and a
            // failure is ignored.
            network.claimReward(UidManager.getInstance().getUid(), new NetworkClient.ResponseCallback() {
                @Override
                public void onSuccess(Object data, int code, String msg) {
                    presenter.onFinish();
                }

                @Override
                public void onFailed(boolean isServerError, int errCode, String errMsg) {
                }
            });
        }
    }

    public void cancelRequest() {
        if (network != null) {
            network.cancelRequest();
        }
    }

    public void onDestroy() {
    }

    public void onCreate(Bundle bundle) {
    }
}
