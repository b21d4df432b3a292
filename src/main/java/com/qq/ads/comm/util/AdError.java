package com.qq.ads.comm.util;

public class AdError {
	private int ᕻ;
	private String ჟ;

	/**
	 * Leaves the error code at 0 and the message null.
	 */
	public AdError() {
	}

	public AdError(int errorCode, String errorMsg) {
		this.ᕻ = errorCode;
		this.ჟ = errorMsg;
	}

	public int getErrorCode() {
		return ᕻ;
	}

	public String getErrorMsg() {
		return ჟ;
	}
}
