/*
 * Posts the uid as a JSON body to two endpoints through one NetworkClient and forwards each answer
 * to the listener with its request type. A successful answer without data is reported as an error
 * carrying the server's message. release clears the listener and cancels every running request, so
 * a late answer finds no one to tell.
 */
package unnamed;

import android.text.TextUtils;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.common.network.NetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the lucky red packet (口令红包 / M点福袋): the page (bags left, gold of the next one,
 * balances) and "go", which opens one bag. Results go to the listener tagged with
 * {@link #TYPE_PAGE} or {@link #TYPE_GO}; nothing is reported after {@link #release()}.
 */
public class LuckyRedTaskHelper {
    public static final int TYPE_PAGE = 1;
    public static final int TYPE_GO = 2;

    private static final String API_PAGE = "LuckyRed/page";
    private static final String API_GO = "LuckyRed/go";

    /**
     * Not final: release sets it to null, and every callback checks it before reporting.
     */
    private LuckyRedListener<Object> listener;
    /**
     * One client serves both requests, so a single cancelAll in release stops both.
     */
    private final NetworkClient client = new NetworkClient();
    /** A go request still running; a second tap is ignored until it answers. */
    private boolean goRunning;

    public LuckyRedTaskHelper(LuckyRedListener<Object> listener) {
        this.listener = listener;
    }

    public void loadRedPage(String uid) {
        // Without a uid there is no user to ask for, and nothing is requested.
        if (TextUtils.isEmpty(uid)) return;
        client.requestGeneric("luckyRedPage", API_PAGE, body(uid), new NetworkClient.ResponseCallback<LuckyRedPageBean>() {
            @Override
            public void onSuccess(LuckyRedPageBean data, int code, String msg) {
                if (listener == null) return;
                // The server may answer success with no data; that is reported through onError so
                // the presenter never gets null data.
                if (data == null) {
                    listener.onError(msg, TYPE_PAGE);
                } else {
                    listener.onSuccess(data, TYPE_PAGE);
                }
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {
                if (listener != null) listener.onError(msg, TYPE_PAGE);
            }
        });
    }

    public void loadRedGo(String uid) {
        // A go request made while one is running is dropped without any report; page requests have
        // no such guard.
        if (TextUtils.isEmpty(uid) || goRunning) return;
        goRunning = true;
        client.requestGeneric("luckyRedGo", API_GO, body(uid), new NetworkClient.ResponseCallback<LuckyRedGoBean>() {
            @Override
            public void onSuccess(LuckyRedGoBean data, int code, String msg) {
                // Cleared before the listener check, so an answer arriving after release still
                // lets later go taps through.
                goRunning = false;
                if (listener == null) return;
                if (data == null) {
                    listener.onError(msg, TYPE_GO);
                } else {
                    listener.onSuccess(data, TYPE_GO);
                }
            }

            @Override
            public void onFailed(boolean isShowToast, int code, String msg) {
                // Cleared on failure too; otherwise one failed go would block every later tap.
                goRunning = false;
                if (listener != null) listener.onError(msg, TYPE_GO);
            }
        });
    }

    public void release() {
        // The listener is cleared before cancelling, so any callback that still runs reports
        // nothing.
        listener = null;
        client.cancelAll();
    }

    /**
     * For uid "42" the body is {"uid":"42"}; JSONObject escapes the value.
     */
    private static String body(String uid) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", uid);
        } catch (JSONException ignored) {
            // A string value cannot fail to be put.
        }
        return json.toString();
    }
}
