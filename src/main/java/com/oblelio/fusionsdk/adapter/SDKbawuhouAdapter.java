/*
 * Connects BaseAdapter to XwSDK. Login and pay map XwSDK callbacks onto afterLoginSDK, afterPaySDK
 * and their failure forms. Each lifecycle hook runs the base version first and then the XwSDK one.
 * submitGameRoleInfo keeps the last role in mRoleInfo, which exit passes to XwSDK.exitSdk; it is
 * null if no role was submitted.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.xiwanissue.sdk.api.OnExitListener;
import com.xiwanissue.sdk.api.OnLoginListener;
import com.xiwanissue.sdk.api.OnLogoutListener;
import com.xiwanissue.sdk.api.OnPayListener;
import com.xiwanissue.sdk.api.PayInfo;
import com.xiwanissue.sdk.api.RoleInfo;
import com.xiwanissue.sdk.api.XwSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * bawuhou Adapter
 */
public class SDKbawuhouAdapter extends BaseAdapter {
    /**
     * The last role sent through submitGameRoleInfo, replaced on each call and read only by exit.
     */
    private RoleInfo mRoleInfo = null;

    @Override
    public void initSDK(Activity context) {
        XwSDK.onCreate(context);
        // This listener routes logouts that XwSDK reports by itself to afterLogoutSDK, the same
        // path as a logout requested through logout().
        XwSDK.setOnSdkLogoutListener(new OnLogoutListener() {
            @Override
            public void onLogout(Bundle bundle) {
                afterLogoutSDK();
            }
        });
        // Init is reported successful as soon as XwSDK.onCreate returns, without waiting for any
        // XwSDK result.
        afterInitSDK();
    }

    @Override
    public void login(Activity activity, String extra) {
        XwSDK.login(activity, new OnLoginListener() {
            @Override
            public void onLoginSuccess(Bundle bundle) {
                // The XwSDK user id becomes the account name. Together with the token, it forms
                // the "uid" and "token" params that afterLoginSDK sends through callLoginAccount.
                String userId = bundle.getString("key_user_id");
                String token = bundle.getString("key_token");
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", userId);
                params.put("token", token);
                ApiLoginAccount loginResult = new ApiLoginAccount(userId, params);
                afterLoginSDK(loginResult);
            }

            @Override
            public void onLoginFailed(String message) {
                // Login failures use code -1 with XwSDK's message.
                afterLoginSDKFailed(-1, message);
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        XwSDK.logout(activity, new OnLogoutListener() {
            @Override
            public void onLogout(Bundle bundle) {
                // Success is reported only when XwSDK calls back; this path has no failure case.
                afterLogoutSDK();
            }
        });
    }

    @Override
    public void pay(final Activity activity, FsOrderInfo fsOrderInfo, GameRoleInfo gameRoleInfo, JSONObject gameData) {
        PayInfo payInfo = new PayInfo();
        // The cast drops any fraction of the order amount, so 6.99 becomes 6, in whatever unit
        // getPayMoney returns.
        payInfo.setPrice((int) fsOrderInfo.getPayMoney());
        payInfo.setOrderId(fsOrderInfo.getFsBillNo());
        // Server id and role level become strings by appending an empty string, so 12 becomes
        // "12".
        payInfo.setServerId(gameRoleInfo.getServerID() + "");
        payInfo.setServerName(gameRoleInfo.getServerName());
        payInfo.setRoleId(gameRoleInfo.getRoleID());
        payInfo.setRoleName(gameRoleInfo.getRoleName());
        payInfo.setRoleLevel(gameRoleInfo.getRoleLevel() + "");
        // The fusion bill number fills both the order id and the ext field.
        payInfo.setExt(fsOrderInfo.getFsBillNo());
        XwSDK.pay(activity, payInfo, new OnPayListener() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                afterPaySDK();
            }

            @Override
            public void onPayFailed(String message) {
                afterPaySDKFailed(-1, message);
            }

            @Override
            public void onPayCancel() {
                // A cancel is reported as a failure with code -1, so only the fixed message tells
                // it apart from other failures.
                afterPaySDKFailed(-1, "pay cancelled");
            }
        });

    }

    @Override
    public void exit(Activity activity) {
        XwSDK.exitSdk(activity, mRoleInfo, new OnExitListener() {
            @Override
            public void onSdkExit() {
                afterExitSDK();
            }
        });
    }

    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRoleId(gameRoleInfo.getRoleID());
        roleInfo.setRoleName(gameRoleInfo.getRoleName());
        roleInfo.setRoleLevel(gameRoleInfo.getRoleLevel() + "");
        roleInfo.setServerId(gameRoleInfo.getServerID() + "");
        roleInfo.setServerName(gameRoleInfo.getServerName());

        // Data types 1 and 3 go to onEnterGame and every other type to onRoleInfoChange. The role
        // is stored either way.
        if (gameRoleInfo.getDataType() == 1 || gameRoleInfo.getDataType() == 3) {
            XwSDK.onEnterGame(roleInfo);
        } else {
            XwSDK.onRoleInfoChange(roleInfo);
        }
        mRoleInfo = roleInfo;

    }

    @Override
    public void showFloatView(Activity activity, boolean isShow) {

    }

    @Override
    public void onDestroy(Activity context) {
        // As in every hook below, the base call comes first. For destroy, start, resume, pause and
        // stop it reaches ThirdComponentsUtil before XwSDK; for restart, new intent and activity
        // result the base is empty.
        super.onDestroy(context);
        XwSDK.onDestroy(context);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        XwSDK.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        XwSDK.onResume(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        XwSDK.onRestart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        XwSDK.onPause(activity);

    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        XwSDK.onStop(activity);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent gets no Activity, so it uses the one stored through setAppActivity.
        XwSDK.onNewIntent(getAppActivity(), intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity,requestCode, resultCode, data);
        XwSDK.onActivityResult(activity,requestCode, resultCode, data);
    }

    @Override
    public boolean isShowExitDialog() {
        // BaseAdapter gives no default for this, so each subclass has to answer; this one returns
        // true.
        return true;
    }
}
