/*
 * Robolectric tests that drive the adapter built by FusionSDK.init through init, login, logout,
 * pay, role reports, lifecycle forwarding, extras config and direct server calls. One local Fusion
 * server serves the whole class. Before each test, the channel SDK's static switches are reset to
 * signed-in, unpaid and uncancelled, and a fresh Activity and adapter are made. Results are read
 * from recorded FsListener calls, from the XwSDK and FusionSDK log tags through ShadowLog, and
 * from server replies.
 */
package com.oblelio.fusionsdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.adapter.BaseAdapter;
import com.oblelio.fusionsdk.adapter.IAdapter;
import com.oblelio.fusionsdk.adapter.SDK_templateApplication;
import com.oblelio.fusionsdk.adapter.SDKbawuhouAdapter;
import com.oblelio.fusionsdk.define.FusionExtendListenerType;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.inf.ApiCheckSdkCallback;
import com.oblelio.fusionsdk.stub.FusionServer;
import com.xiwanissue.sdk.api.XwSDK;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FusionSDKTest {
	/**
	 * Static so one server, bound to the port in fs_api_url, lasts the whole class; a second
	 * server on the same port would fail to bind.
	 */
	private static FusionServer server;
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh recorder, which init
	 * then hands to FusionSDK.
	 */
	private final GameListener game = new GameListener();
	private final GameRoleInfo role = new GameRoleInfo(1, 7, "S", "r", "H", 3);
	private Activity activity;
	private IAdapter adapter;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new FusionServer();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void init() {
		XwSDK.signedInUser = "u1";
		XwSDK.paid = XwSDK.cancelled = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter = FusionSDK.getInstance().init(activity, game.listener);
	}

	/**
	 * ShadowLog keeps lines per tag; this returns only their messages, for contains and equality
	 * checks.
	 */
	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	@Test
	public void initCreatesAdapterAndReports() throws Exception {
		assertTrue(adapter instanceof SDKbawuhouAdapter);
		assertEquals("onInitSuccess", game.await("onInit"));
		assertTrue(adapter.isSdkInitSucc());
		// Feeding a failure to the hook must reach the game as type 2 with the given code and
		// message, and turn isSdkInitSucc false.
		adapter.afterInitSDKFailed(5, "no net");
		assertEquals("onInitFailed 2 5 no net", game.await("onInit"));
		assertFalse(adapter.isSdkInitSucc());
	}

	@Test
	public void loginFailureAndSwitchLogin() throws Exception {
		adapter.login(activity, "");
		// The server builds user_id as channel_account, so u1 on bawuhou becomes bawuhou_u1; the
		// token is random, hence startsWith.
		assertTrue(game.await("onLogin").startsWith("onLoginSuccess bawuhou LoginUserInfo{userId=bawuhou_u1, token="));
		assertEquals("u1", adapter.getLoginAccount());
		Map<String, String> exts = ((BaseAdapter) adapter).getFsLoginExts();
		assertEquals("u1", exts.get("uid"));
		assertFalse(exts.get("token").isEmpty());
		XwSDK.signedInUser = null;
		adapter.login(activity, "");
		// With no signed-in user the channel reports failure, which the game sees as type 2 with
		// code -1.
		assertEquals("onLoginFailed bawuhou 2 -1 no user signed in", game.await("onLogin"));
		XwSDK.signedInUser = "u2";
		adapter.switchLogin(activity, "");
		assertTrue(game.await("onLogin").startsWith("onLoginSuccess bawuhou LoginUserInfo{userId=bawuhou_u2, token="));
	}

	@Test
	public void logoutArrivesAfterDelay() throws Exception {
		adapter.logout(activity);
		assertEquals("onLogoutSuccess", game.await("onLogout"));
	}

	@Test
	public void payUnpaidThenPaid() throws Exception {
		// 6.5f reaches the channel as price=6, and without XwSDK.paid the pay fails as unpaid.
		FusionSDK.getInstance().pay(activity, new FsOrderInfo("b1", 6.5f), role, null);
		assertEquals("onPayFailed 2 -1 unpaid", game.await("onPay"));
		assertTrue(logs("XwSDK").contains("pay price=6 orderId=b1 serverId=7 serverName=S roleId=r roleName=H roleLevel=3 ext=b1 paid=false"));
		// With cancelled set, the failure message becomes "pay cancelled".
		XwSDK.cancelled = true;
		adapter.pay(activity, new FsOrderInfo("b0", 6f), role, null);
		assertEquals("onPayFailed 2 -1 pay cancelled", game.await("onPay"));
		XwSDK.paid = true;
		XwSDK.cancelled = false;
		FusionSDK.getInstance().pay(activity, new FsOrderInfo("b2", 6f), role, null);
		assertEquals("onPaySuccess", game.await("onPay"));
		// A successful pay also reaches ThirdComponentsUtil with the bill number.
		assertTrue(logs("FusionSDK").contains("ThirdComponents onPaySuccess b2"));
	}

	@Test
	public void roleReportsThenExit() throws Exception {
		adapter.submitGameRoleInfo(activity, role);
		adapter.submitGameRoleInfo(activity, new GameRoleInfo(3, 7, "S", "r", "H", 4));
		adapter.submitGameRoleInfo(activity, new GameRoleInfo(2, 7, "S", "r", "H", 5));
		adapter.exit(activity);
		List<String> calls = logs("XwSDK");
		// Only the tail is compared, so XwSDK lines logged before the reports do not matter; exit
		// reuses the last role, at level 5.
		assertEquals(Arrays.asList("onEnterGame roleId=r roleName=H roleLevel=3 serverId=7 serverName=S",
				"onEnterGame roleId=r roleName=H roleLevel=4 serverId=7 serverName=S",
				"onRoleInfoChange roleId=r roleName=H roleLevel=5 serverId=7 serverName=S",
				"exitSdk roleId=r roleName=H roleLevel=5 serverId=7 serverName=S"), calls.subList(calls.size() - 4, calls.size()));
		assertEquals("onExitSuccess", game.await("onExit"));
	}

	@Test
	public void lifecycleReachesChannel() {
		Intent intent = new Intent("x");
		adapter.onStart(activity);
		adapter.onRestart(activity);
		adapter.onResume(activity);
		adapter.onPause(activity);
		adapter.onStop(activity);
		adapter.onDestroy(activity);
		adapter.onNewIntent(intent);
		adapter.onActivityResult(activity, 1, 2, intent);
		List<String> calls = logs("XwSDK");
		for (String hook : new String[] {"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy"}) {
			// Each forwarded hook logs its name and the Activity's toString.
			assertTrue(hook, calls.contains(hook + " " + activity));
		}
		assertTrue(calls.contains("onNewIntent " + activity + " " + intent));
		assertTrue(calls.contains("onActivityResult " + activity + " 1 2 " + intent));
	}

	@Test
	public void extrasConfigOnlyForExtInfoKey() throws Exception {
		// Both keys get null at once; only the ext-info key brings a callback, so the second await
		// gives up with null after about 5 s (100 tries, 50 ms apart).
		assertNull(adapter.getExtrasConfig(FusionExtendListenerType.getDesc(2)));
		assertEquals("onExtendResult 2 {\"app_id\":\"1001\"}", game.await("onExtend"));
		assertNull(adapter.getExtrasConfig("other"));
		assertNull(game.await("onExtend"));
	}

	@Test
	public void checkSdkAndPayNotify() throws Exception {
		BaseAdapter base = (BaseAdapter) adapter;
		// The lambda turns the check outcome into a recorded call, so it can be awaited like
		// listener calls.
		ApiCheckSdkCallback check = (ok, msg) -> game.on("check " + ok + " " + msg);
		base.callCheckSdk(activity, Collections.singletonMap("uid", "u1"), check);
		String answer = game.await("check");
		assertTrue(answer, answer.startsWith("check true {") && answer.contains("\"uid\":\"u1\""));
		base.callCheckSdk(activity, Collections.singletonMap("uid", ""), check);
		assertEquals("check false uid is empty", game.await("check"));
		base.setFsPayExts(Collections.singletonMap("coupon", "c1"));
		base.afterPayNotify(activity, new FsOrderInfo("b3", 6f), "r");
		// pay_notify has no callback to the game, so the test polls the log for the line it
		// writes.
		answer = GameListener.await(() -> logs("FusionSDK").stream().filter(m -> m.startsWith("pay_notify")).findFirst().orElse(null));
		assertTrue(answer, answer.startsWith("pay_notify 0: {") && answer.contains("\"bill_no\":\"b3\"") && answer.contains("\"coupon\":\"c1\""));
	}

	@Test
	public void applicationFromManifestProxies() {
		FusionApplication app = (FusionApplication) RuntimeEnvironment.getApplication();
		// Robolectric builds the manifest Application, so its listener must already hold the same
		// base context.
		assertSame(app.getBaseContext(), ((SDK_templateApplication) app.mListener).getBaseContext());
	}
}
