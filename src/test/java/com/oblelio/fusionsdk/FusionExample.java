/*
 * Runs one full game session against a local Fusion server and the channel SDK under Robolectric,
 * printing every log line and listener call to standard output. Each step sets the channel's
 * signed-in user, calls the adapter, then idles the main looper until the matching FsListener call
 * appears. The server is stopped in finally even if a step throws.
 */
package com.oblelio.fusionsdk;

import android.app.Activity;

import com.oblelio.fusionsdk.adapter.IAdapter;
import com.oblelio.fusionsdk.define.FusionExtendListenerType;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.stub.FusionServer;
import com.xiwanissue.sdk.api.XwSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the game once through every job and prints each callback (README: the start command). */
@RunWith(RobolectricTestRunner.class)
public class FusionExample {
	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		FusionServer server = new FusionServer();
		try {
			GameListener game = new GameListener();
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			IAdapter adapter = FusionSDK.getInstance().init(activity, game.listener);
			// With no signed-in user the first login fails; the second one, as player1, is the one
			// awaited.
			XwSDK.signedInUser = null;
			adapter.login(activity, "");
			XwSDK.signedInUser = "player1";
			adapter.login(activity, "");
			game.await("onLoginSuccess");
			GameRoleInfo role = new GameRoleInfo(1, 7, "S7", "r1", "Hero", 1);
			adapter.submitGameRoleInfo(activity, role);
			role = new GameRoleInfo(4, 7, "S7", "r1", "Hero", 2);
			adapter.submitGameRoleInfo(activity, role);
			FusionSDK.getInstance().pay(activity, new FsOrderInfo("bill1", 6f), role, null);
			// Returns null at once; the ext_info reply arrives later as onExtendResult.
			adapter.getExtrasConfig(FusionExtendListenerType.getDesc(2));
			game.await("onExtendResult");
			XwSDK.signedInUser = "player2";
			adapter.switchLogin(activity, "");
			game.await("onLoginSuccess");
			adapter.logout(activity);
			game.await("onLogoutSuccess");
			adapter.exit(activity);
		} finally {
			server.stop();
		}
	}
}
