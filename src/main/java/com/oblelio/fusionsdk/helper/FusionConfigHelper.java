/*
 * Lazily loads fusion_config.properties from the class path once, behind a synchronized getter,
 * and answers key lookups from it. A read error is only logged, so the keys it did not load then
 * read as null.
 */
package com.oblelio.fusionsdk.helper;

import com.oblelio.fusionsdk.util.JyLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** 读取 fusion_config.properties */
public class FusionConfigHelper {
	private static FusionConfigHelper _instance;
	private final Properties _config = new Properties();

	private FusionConfigHelper() {
		try (InputStream in = FusionConfigHelper.class.getClassLoader().getResourceAsStream("fusion_config.properties")) {
			_config.load(in);
		} catch (IOException e) {
			JyLog.e("fusion_config.properties: " + e);
		}
	}

	public static synchronized FusionConfigHelper getInstance() {
		if (_instance == null) {
			_instance = new FusionConfigHelper();
		}
		return _instance;
	}

	public String getSdkName() {
		return getSdkParam("sdk_name");
	}

	public int getFsAppID() {
		// Throws NumberFormatException when fs_app_id is absent or not a decimal int.
		return Integer.parseInt(getSdkParam("fs_app_id"));
	}

	/** 配置中的值, 没有时为null */
	public String getSdkParam(String key) {
		return _config.getProperty(key);
	}
}
