/*
 * Client for the Fusion server. Each call method builds a field map, and post sends it from a new
 * thread as a UTF-8 form led by app_id. post then parses the JSON reply and hands the code,
 * success flag and payload to a JyRequestCallback on the activity's UI thread. Login and check_sdk
 * pass that outcome on to their own callbacks; pay_notify only logs it. Login records the platform
 * in FsLocalSaveHelper, and pay_notify reads the extra pay fields from it.
 */
package com.oblelio.fusionsdk.net;

import android.app.Activity;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.LoginUserInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.inf.ApiCheckSdkCallback;
import com.oblelio.fusionsdk.inf.ApiLoginAccountCallback;
import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.util.JyLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Fusion服务器接口: 表单POST到 fs_api_url + action, 应答为 {"code":0,"msg":"…","data":…} */
public class JyApiManager {
	private static final JyApiManager _instance = new JyApiManager();

	public static JyApiManager getInstance() {
		return _instance;
	}

	public void callLoginAccount(Activity activity, String channel, final String platform, ApiLoginAccount account,
								 final ApiLoginAccountCallback callback) {
		// Copied so the caller's map is untouched; the three puts below override any params
		// entries with the same names.
		Map<String, String> fields = new HashMap<>(account.params);
		fields.put("channel", channel);
		fields.put("platform", platform);
		fields.put("account", account.accountName);
		post(activity, "login", fields, new JyRequestCallback() {
			@Override
			public boolean onRequestCallback(int requestCode, boolean isSuccess, String msg) {
				// Failure, including code -1 from a broken connection, is only logged, and the
				// login callback is not called.
				if (!isSuccess) {
					JyLog.e("login failed: " + msg);
					return false;
				}
				try {
					JSONObject data = new JSONObject(msg);
					// The platform is stored before the callback, so it is already set when the
					// callback runs. A reply without user_id or token is logged instead, and the
					// callback is skipped.
					FsLocalSaveHelper.getInstance().setLoginPlatform(platform);
					callback.onLoginAccountCallback(new LoginUserInfo(data.getString("user_id"), data.getString("token")));
				} catch (JSONException e) {
					JyLog.e("login failed: " + e);
				}
				return isSuccess;
			}
		});
	}

	public void callPayNotify(Activity activity, String channel, FsOrderInfo orderInfo, String reportInfo) {
		Map<String, String> exts = FsLocalSaveHelper.getInstance().getFsPayExts();
		// Extra pay fields go in first, so channel, bill_no, pay_money and report win on a clash.
		Map<String, String> fields = exts == null ? new HashMap<String, String>() : new HashMap<>(exts);
		fields.put("channel", channel);
		fields.put("bill_no", orderInfo.getFsBillNo());
		fields.put("pay_money", String.valueOf(orderInfo.getPayMoney()));
		fields.put("report", reportInfo);
		post(activity, "pay_notify", fields, new JyRequestCallback() {
			@Override
			public boolean onRequestCallback(int requestCode, boolean isSuccess, String msg) {
				// The result is only logged, e.g. "pay_notify 0: {...}" with the reply data, or
				// code -1 with the exception text.
				JyLog.i("pay_notify " + requestCode + ": " + msg);
				return isSuccess;
			}
		});
	}

	public void callFsExtInfoRequest(Activity activity, JyRequestCallback callback) {
		// Sends only app_id; the caller's callback gets the reply as is.
		post(activity, "ext_info", new HashMap<String, String>(), callback);
	}

	public void callCheckSdk(Activity activity, Map<String, String> accountMaps, final ApiCheckSdkCallback callback) {
		// accountMaps is sent as the form fields without a copy; the tests get false and "uid is
		// empty" for an empty uid.
		post(activity, "check_sdk", accountMaps, new JyRequestCallback() {
			@Override
			public boolean onRequestCallback(int requestCode, boolean isSuccess, String msg) {
				callback.onCheckSdkCallback(isSuccess, msg);
				return isSuccess;
			}
		});
	}

	/** 新线程中请求, 在UI线程回调 (code, code == 0, code 0 时的data或msg); 连接失败时 code 为 -1 */
	private void post(final Activity activity, final String action, final Map<String, String> fields,
					  final JyRequestCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays -1 when any step throws, so transport, HTTP and parse failures all arrive
				// as code -1 with the exception text.
				int code = -1;
				String msg;
				try {
					FusionConfigHelper config = FusionConfigHelper.getInstance();
					// E.g. app_id 1001 with {uid=u1} gives app_id=1001&uid=u1; null values are
					// sent as empty strings.
					StringBuilder form = new StringBuilder("app_id=" + config.getFsAppID());
					for (Map.Entry<String, String> field : fields.entrySet()) {
						String value = field.getValue() == null ? "" : field.getValue();
						form.append('&').append(URLEncoder.encode(field.getKey(), "UTF-8"))
								.append('=').append(URLEncoder.encode(value, "UTF-8"));
					}
					// fs_api_url is joined directly to the action, so it must end exactly where
					// the action name begins.
					HttpURLConnection conn = (HttpURLConnection) new URL(config.getSdkParam("fs_api_url") + action).openConnection();
					conn.setDoOutput(true);
					try (OutputStream out = conn.getOutputStream()) {
						out.write(form.toString().getBytes("UTF-8"));
					}
					// The \A delimiter makes next() return the whole body; a reply without a code
					// field throws and ends as -1.
					JSONObject json = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					code = json.getInt("code");
					// On success the payload is data as a string, or "null" if data is absent;
					// otherwise it is the server's msg, or empty if there is none.
					msg = code == 0 ? String.valueOf(json.opt("data")) : json.optString("msg");
				} catch (Exception e) {
					JyLog.e(action + " request failed: " + e);
					msg = e.toString();
				}
				final int fCode = code;
				final String fMsg = msg;
				// Every outcome, including failures, is delivered on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						callback.onRequestCallback(fCode, fCode == 0, fMsg);
					}
				});
			}
		}).start();
	}
}
