/*
 * Carries an ad error code and message; the no-argument constructor leaves code 0 and message
 * null.
 */
package com.qq.ads.comm.util;

public class AdError {
	private int errorCode;
	private String errorMsg;

	public AdError() {
	}

	public AdError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
