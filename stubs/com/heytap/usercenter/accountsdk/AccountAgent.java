// Stand-in for the account SDK's AccountAgent (the maker's sign-in client, not served). It holds no
// account of its own: each call goes to the agent the app registered (the account centre's
// SDKAccountAgentWrapper). With none registered it reports no account. A logout that the account
// centre broadcasts is answered on the handler of the app's last token request, as its login was.
package com.heytap.usercenter.accountsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.ac.support.webview.NewConstants;

public final class AccountAgent {
    /** Result code of a request answered with no account. */
    public static final int RESULT_NO_ACCOUNT = 30001003;

    private static volatile IAccountAgent sAgent;
    private static volatile boolean sReqPending;
    private static volatile Handler sAppHandler;
    private static final BroadcastReceiver LOGOUT = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserEntity entity = intent.getParcelableExtra("EXTRA_RESULT_ACCOUNT_ENTITY");
            Handler handler = sAppHandler;
            if (entity != null && handler != null) {
                handler.sendMessage(Message.obtain(handler, 0, entity));
            }
        }
    };

    private AccountAgent() {
    }

    public static void register(Context context, IAccountAgent agent) {
        sAgent = agent;
        if (context == null) {
            return;
        }
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        manager.unregisterReceiver(LOGOUT);
        manager.registerReceiver(LOGOUT, new IntentFilter(NewConstants.BROADCAST_USERCENTER_ACCOUNT_LOGOUT));
    }

    /** The answer comes on the caller's handler; until it does, {@link #isReqTokenPending()} is true. */
    public static void reqToken(Context context, final Handler handler, String appCode) {
        IAccountAgent agent = sAgent;
        sReqPending = true;
        sAppHandler = handler;
        Handler reply = new Handler(handler.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sReqPending = false;
                handler.sendMessage(Message.obtain(msg));
            }
        };
        if (agent == null) {
            Message msg = Message.obtain();
            msg.obj = new UserEntity(RESULT_NO_ACCOUNT, "no account agent", "", "");
            reply.sendMessage(msg);
            return;
        }
        agent.reqToken(context, reply, appCode);
    }

    public static boolean isReqTokenPending() {
        return sReqPending;
    }

    public static String getToken(Context context, String appCode) {
        IAccountAgent agent = sAgent;
        return agent == null ? "" : agent.getToken(context, appCode);
    }

    public static String getUserName(Context context, String appCode) {
        IAccountAgent agent = sAgent;
        return agent == null ? "" : agent.getUserName(context, appCode);
    }

    public static AccountEntity getAccountEntity(Context context, String appCode) {
        IAccountAgent agent = sAgent;
        return agent == null ? null : agent.getAccountEntity(context, appCode);
    }

    /**
     * Answers on the caller's thread with the account that the registered agent reports, or with
     * none (null) when no account is signed in.
     */
    public static void getSignInAccount(Context context, String appCode,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        callback.onReqStart();
        AccountEntity entity = getAccountEntity(context, appCode);
        SignInAccount account = null;
        if (entity != null) {
            account = new SignInAccount();
            account.isLogin = true;
            account.token = entity.authToken;
            account.deviceId = entity.deviceId;
            account.userInfo = new SignInAccount.UserInfo();
            account.userInfo.ssoid = entity.ssoid;
            account.userInfo.accountName = entity.accountName;
        }
        callback.onReqFinish(account);
    }
}
