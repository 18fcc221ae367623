/*
 * Entry point the game calls. init stores the game's FsListener, builds the channel adapter named
 * by the config's sdk_name through reflection, and starts it. pay records the order and then hands
 * it to that adapter, so init must run before pay.
 */
package com.oblelio.fusionsdk;

import android.app.Activity;

import com.oblelio.fusionsdk.adapter.IAdapter;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.util.JyLog;

import org.json.JSONObject;

/** 游戏调用的入口 */
public class FusionSDK {
	private static final FusionSDK _instance = new FusionSDK();
	private IAdapter _adapter;

	public static FusionSDK getInstance() {
		return _instance;
	}

	/** 注册监听, 按配置的 sdk_name 创建渠道适配器并初始化 */
	public IAdapter init(Activity activity, FsListener listener) {
		FsLocalSaveHelper.getInstance().setFsListener(listener);
		// E.g. sdk_name bawuhou gives com.oblelio.fusionsdk.adapter.SDKbawuhouAdapter; a missing
		// sdk_name gives SDKnullAdapter, which fails below with IllegalStateException.
		String name = IAdapter.class.getPackage().getName() + ".SDK" + FusionConfigHelper.getInstance().getSdkName() + "Adapter";
		try {
			_adapter = (IAdapter) Class.forName(name).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no adapter " + name, e);
		}
		_adapter.setAppActivity(activity);
		_adapter.initSDK(activity);
		return _adapter;
	}

	public void pay(Activity activity, FsOrderInfo orderInfo, GameRoleInfo roleInfo, JSONObject gameData) {
		// Saved first so the order is readable through FsLocalSaveHelper.getFsPayParams during and
		// after the adapter's pay.
		FsLocalSaveHelper.getInstance().setFsPayParams(orderInfo);
		_adapter.pay(activity, orderInfo, roleInfo, gameData);
	}

	/** 游戏的 onInitSuccess 之后调用; 未配置第三方组件 */
	public void onInitSuccess(Activity activity) {
		JyLog.i("FusionSDK onInitSuccess");
	}
}
