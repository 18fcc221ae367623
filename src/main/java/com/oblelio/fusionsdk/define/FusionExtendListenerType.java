/*
 * Turns extend-callback type codes into key strings; every code other than 2 gives null.
 */
package com.oblelio.fusionsdk.define;

/** 扩展回调类型: 2 为Fusion扩展信息 */
public class FusionExtendListenerType {
	/** 类型的key, 未知类型为null */
	public static String getDesc(int type) {
		return type == 2 ? "fs_ext_info" : null;
	}
}
