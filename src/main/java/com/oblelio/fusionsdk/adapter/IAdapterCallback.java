/*
 * Single no-argument callback that passes no result or error.
 */
package com.oblelio.fusionsdk.adapter;

public interface IAdapterCallback {
	void onCallback();
}
