/*
 * Carries a status code alongside the message, so callbacks receive both when HttpConfig rejects a
 * response.
 */
package com.norrolio.arad.error;

/**
 * 接口返回了失败状态（或无法解析）
 */
public class AradException extends Exception {

	private final String code;

	public AradException(String code, String message) {
		super(message);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
