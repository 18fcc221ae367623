/*
 * Gets a request's code, whether that code was 0, and the data or message; post ignores the
 * returned boolean.
 */
package com.oblelio.fusionsdk.inf;

public interface JyRequestCallback {
	boolean onRequestCallback(int requestCode, boolean isSuccess, String msg);
}
