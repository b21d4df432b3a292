/*
 * Each load() sends one fetchWallet request. Whatever shape NetworkApi gives the payload, it is
 * turned into a JSON tree and read back as a UserWalletBean, so any map with matching field names
 * converts.
 */
package unnamed;

import com.garrilix.common.bean.tx.UserWalletBean;
import com.google.gson.Gson;

/**
 * Loads the quiz wallet (balance, withdraw tiers, bind state) for the withdraw sheet and hands it
 * to the {@link HttpCallback}: the payload is read into a {@link UserWalletBean}; a failure or a
 * payload that is not a wallet reaches {@code onRequestError} with the message.
 */
public class WalletLoader {
    private final HttpCallback<UserWalletBean> callback;
    private final Gson gson = new Gson();

    public WalletLoader(HttpCallback<UserWalletBean> callback) {
        this.callback = callback;
    }

    public void load() {
        new NetworkApi().fetchWallet(new NetworkApi.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object object, int status, String msg) {
                UserWalletBean wallet;
                try {
                    // A payload Gson cannot read as a wallet throws here and is then handled like
                    // a null payload.
                    wallet = object == null ? null : gson.fromJson(gson.toJsonTree(object), UserWalletBean.class);
                } catch (RuntimeException e) {
                    wallet = null;
                }
                // Conversion runs even with no callback; its result is then dropped.
                if (callback == null) return;
                if (wallet == null) {
                    // The error carries the success's msg and status, since the request itself
                    // went through.
                    callback.onRequestError(msg, status);
                } else {
                    callback.onResult(wallet, status);
                }
            }

            @Override
            public void onFailed(boolean isNetOrServerError, int statusCode, String errorMsg) {
                if (callback != null) callback.onRequestError(errorMsg, statusCode);
            }
        });
    }
}
