/*
 * Loads the home list for a user, converts its typed items into display rows and drives a
 * countdown on the HomeNetSpeedPresenter. requestHomeList stores the position and sends the
 * request with this model as callback. onSuccess re-serializes the response with Gson, runs
 * parseList, then hands the presenter the rows and the remaining time found during parsing.
 * Parsing the user-info item also writes profile values and a daily step setting to SpUtils. Every
 * failure is reported to the presenter, and error code 11007 also ends the app.
 */
package com.garrilix.walk.home.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrilix.common.app.AppExitHelper;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeWifi;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.network.NetworkClient;
import com.garrilix.common.utils.AdCountUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;
import com.garrilix.walk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Logger;
import unnamed.SpUtils;

public class HomeNetSpeedModel implements NetworkClient.ResponseCallback {

    private NetworkClient network;
    private HomeNetSpeedPresenter presenter;
    /**
     * Static remaining time taken from the latest type 1 item parsed. A reply without such an item
     * leaves the earlier value in place, or 0 if none has been parsed yet.
     */
    private static int residueTime;
    private int position;

    public HomeNetSpeedModel(HomeNetSpeedPresenter presenter) {
        this.presenter = presenter;
        network = new NetworkClient();
    }

    /**
     * Parses the list field of a JSON object into rows by item type, with its own set of types. It
     * returns null for empty input or an empty list field. Unknown or untyped items are dropped,
     * and when an exception occurs, the rows built before it are kept.
     */
    public static List<Object> parseList(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }


        List<Object> dataList = null;
        try {
            dataList = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(json);
            String list = jsonObject.optString("list", "");
            if (TextUtils.isEmpty(list)) {
                return null;
            }

            Gson gson = new Gson();

            // The list text is parsed again into a Gson array; a list that is not an array throws,
            // and because the exception is caught, the result is an empty list.
            JsonArray jsonArray = new JsonParser().parse(list).getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject item = jsonArray.get(i).getAsJsonObject();
                if (item == null || item.isJsonNull() || item.get("type") == null) {
                    continue;
                }
                int type = item.get("type").getAsInt();
                Logger.d("HomeNetSpeedModel", "type = " + type);
                switch (type) {
                    //文字标题
                    case 8:
                        // Types 8, 6, 21, 3 and 19 each map one item to one bean row with no
                        // further processing.
                        HomeTaskCategoryTitle homeTaskCategoryTitle = gson.fromJson(item, HomeTaskCategoryTitle.class);
                        if (homeTaskCategoryTitle != null) {
                            dataList.add(homeTaskCategoryTitle);
                        }
                        break;
                    case 6:
                        HomeMeDivider meDivider = gson.fromJson(item, HomeMeDivider.class);
                        if (meDivider != null) {
                            dataList.add(meDivider);
                        }
                        break;
                    case 21:
                        HomeSingleImageTask packageListBean = gson.fromJson(item, HomeSingleImageTask.class);
                        if (packageListBean != null) {
                            dataList.add(packageListBean);
                        }
                        break;
                    case 3:
                        HomeImageTask tasksBean = gson.fromJson(item, HomeImageTask.class);
                        if (tasksBean != null) {
                            dataList.add(tasksBean);
                        }
                        break;
                    case 19:
                        HomeToolImageTask homeToolImageTask = gson.fromJson(item, HomeToolImageTask.class);
                        if (homeToolImageTask != null) {
                            dataList.add(homeToolImageTask);
                        }
                        break;
                    case 4:
                        HomeTask addition = gson.fromJson(item, HomeTask.class);
                        if (addition != null) {
                            // Each task entry becomes its own row. Entries for apps already
                            // installed are skipped, and the last entry in the server list hides
                            // its divider.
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

                                        // Both flags are set either way, by index in the server
                                        // list before any skipping. So with five entries, index 0
                                        // is first, index 4 is last, and indexes 1 to 3 are
                                        // neither.
                                        if (k == 0) {
                                            dataBean.setFirst(true);
                                        } else {
                                            dataBean.setFirst(false);
                                        }
                                        if (k == addition.getData().getList().size() - 1) {
                                            dataBean.setLast(true);
                                        } else {
                                            dataBean.setLast(false);
                                        }

                                        dataList.add(dataBean);
                                    }
                                }

                            }
                        }
                        break;
                    //抽奖
                    case 9:
                    // Types 9 and 16 both map to the lottery row.
                    case 16:
                        HomeLotteryTask lotteryTasksBean = gson.fromJson(item, HomeLotteryTask.class);
                        if (lotteryTasksBean != null) {
                            dataList.add(lotteryTasksBean);
                        }
                        break;
                    //用户信息
                    case 1:
                        HomeMainUserInfo userInfo = gson.fromJson(item, HomeMainUserInfo.class);
                        // A user-info item without data is dropped entirely, and none of the
                        // values below are stored.
                        if (userInfo != null && userInfo.getData() != null) {
                            dataList.add(userInfo);
                            HomeMainUserDataBean mainUserDataBean = userInfo.getData();

                            // Kept in the static field so that onSuccess can pass it to
                            // startCountDown once parsing finishes.
                            residueTime = mainUserDataBean.getResiduetime();
                            boolean oldUser = mainUserDataBean.isOldUser();
                            SpUtils.instance.putBoolean("KEY_IS_OLD_USER", oldUser);
                            Logger.d("HomeNetSpeedModel", "AdCodeUtils isOldUser = " + oldUser);
                            // Whatever getGold returns is stored in string form, through string
                            // concatenation.
                            SpUtils.instance.putString("KEY_USER_GOLD", mainUserDataBean.getGold() + "");
                            SpUtils.instance.putString("myname", mainUserDataBean.getNickname());
                            // When AdCountUtils does not allow 36, the saved step value is reset
                            // to CommonApp.xxlStepDefault before being read back; otherwise the
                            // earlier saved value is kept.
                            if (!AdCountUtils.isAllowed(36)) {
                                SpUtils.instance.putInt("KEY_XXL_STEP", CommonApp.xxlStepDefault);
                            }
                            // The step value read here, reset or not, is shown on the user-info
                            // row, and today's date from AdCountUtils is saved next to it.
                            int intSp = SpUtils.instance.getInt("KEY_XXL_STEP", CommonApp.xxlStepDefault);
                            String toDay = AdCountUtils.getToday();
                            SpUtils.instance.putString("KEY_XXL_STEP_DATE", toDay);
                            userInfo.setStepSum(intSp);
                        }
                        break;
                    //WIFI提速
                    case 12:
                        // The WiFi row is built empty; the item's fields are not read.
                        dataList.add(new HomeWifi());
                        break;
                    case 15:
                        VideoTaskInfo videoTaskInfo = gson.fromJson(item, VideoTaskInfo.class);
                        if (videoTaskInfo != null)
                            dataList.add(videoTaskInfo);
                        break;
                    case 17:
                        ATMTaskInfo atmTaskInfo = gson.fromJson(item, ATMTaskInfo.class);
                        if (atmTaskInfo != null)
                            dataList.add(atmTaskInfo);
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
            // The presenter hears about every failure, including 11007, before the exit below.
            presenter.onError(errMsg, position);
        }

        // For error code 11007, the server message is shown as a toast when it is non-empty, and
        // AppExitHelper then exits the app.
        if (errCode==11007){
            if (!TextUtils.isEmpty(errMsg)){
                ToastUtils.showToast(errMsg);
            }
            AppExitHelper.getInstance().exit();
        }
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        if (data == null) {
            return;
        }
        String json = new Gson().toJson(data);
        if (presenter != null) {
            // parseList runs before startCountDown is called, so residueTime already holds the
            // value from this reply's user item, if the reply had one.
            presenter.onSuccess(parseList(json), position);
            presenter.startCountDown(residueTime, position);
        }
    }

    public void cancelRequest() {
        if (network != null) {
            network.cancelRequest();
        }
    }

    public void requestHomeList(String uid, int pos) {
        // Position of this request, reported back with its result; a later call overwrites it for
        // any reply still pending.
        position = pos;
        if (network != null) {
            network.requestHomeList(uid, this);
        }
    }

    public void onCreate(Bundle bundle) {
    }

    public void onDestroy() {
    }
}
