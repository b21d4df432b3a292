/*
 * Fronts a log reporter, a stats reporter and an action handler, each built with this manager
 * passed in, and stamps every report with a uid read once at construction. Callbacks arriving
 * through onResult and onComplete are forwarded unchanged to the listener given by the caller, and
 * are dropped when that listener is null.
 */
package com.ralrolio.common_business.redenveloprain.auth;

import android.app.Activity;

import unnamed.ActionHandler;
import unnamed.LogReporter;
import unnamed.ResultListener;
import unnamed.StatsReporter;
import unnamed.UidManager;

public class RedEnvelopeAuthManager implements ResultListener<Object> {

    private ResultListener listener;
    private StatsReporter statsReporter;
    private final LogReporter logReporter;
    private ActionHandler actionHandler;
    private final String sessionId;

    public RedEnvelopeAuthManager(Activity activity, ResultListener resultListener) {
        this.listener = resultListener;
        this.logReporter = new LogReporter(this);
        this.statsReporter = new StatsReporter(this);
        this.actionHandler = new ActionHandler(this);
        // Read once here, so reports from this instance keep the uid current at construction even
        // if it changes later.
        sessionId = UidManager.getInstance().getUid();
    }

    public void reportStats(String eventName, String message) {
        if (statsReporter != null) {
            statsReporter.report(sessionId, eventName, message);
        }
    }

    public void reportLog(String level, String tag, String message, String ts, String status) {
        if (logReporter != null) {
            logReporter.report(sessionId, level, tag, message, ts, status);
        }
    }

    @Override
    public void onResult(String json, int result) {
        if (listener != null) {
            listener.onResult(json, result);
        }
    }

    public void release() {
        if(actionHandler != null){
            actionHandler.release();
        }
    }

    public void showDialog(String content, String positiveText) {
        if(actionHandler != null){
            actionHandler.show(content,positiveText);
        }
    }

    /**
     * Passes the untyped value and error code straight through, with no conversion or filtering.
     */
    @Override
    public void onComplete(Object value, int errorCode) {
        if (listener != null) {
            listener.onComplete(value,errorCode);
        }
    }
}
