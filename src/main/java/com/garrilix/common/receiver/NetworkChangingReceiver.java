/*
 * Relays connectivity-change broadcasts. For each such intent it calls the registered listener at
 * once, then queues a delayed NetworkChangeEvent for the default EventBus; other actions are
 * logged and ignored.
 */
package com.garrilix.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.garrilix.common.bean.walk.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

import unnamed.DelayedTask;
import unnamed.MainThreadUtils;
import unnamed.Logger;

public class NetworkChangingReceiver extends BroadcastReceiver {

    /**
     * Holds at most one listener. setListener replaces it, and with null only the EventBus post
     * remains.
     */
    private NetworkChangeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent with a null or empty action is dropped before anything is logged.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Logger.debug("NetworkChangingReceiver", "NetworkChangingReceiver action = " + action);
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // The listener is notified at once. A new NetworkChangeEvent is handed to the default
            // EventBus 500 ms later.
            if (listener != null) listener.onNetworkChanged();
            // Each broadcast schedules its own task, so three quick changes post three separate
            // events.
            MainThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new NetworkChangeEvent());
                }
            }, 500L);
        }
    }


    public void setListener(NetworkChangeListener listener) {
        this.listener = listener;
    }

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }
}
