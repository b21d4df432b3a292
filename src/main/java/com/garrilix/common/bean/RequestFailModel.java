/*
 * Carries a failure's code and message. The message starts empty rather than null, and the code
 * reads 0 until set.
 */
package com.garrilix.common.bean;

/**
 * A failed request as the view models pass it on: the server code and message.
 */
public class RequestFailModel {
    private int errCode;
    private String errMsg = "";

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
