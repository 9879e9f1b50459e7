// Stand-in for the account SDK's AccountAgent (the maker's sign-in client, not served). It holds no
// account of its own: each call goes to the agent the app registered (the account centre's
// SDKAccountAgentWrapper). With none registered it reports no account.
package com.heytap.usercenter.accountsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.nearme.aidl.UserEntity;

public final class AccountAgent {
    /** Result code of a request answered with no account. */
    public static final int RESULT_NO_ACCOUNT = 30001003;

    private static volatile IAccountAgent sAgent;
    private static volatile boolean sReqPending;

    private AccountAgent() {
    }

    public static void register(Context context, IAccountAgent agent) {
        sAgent = agent;
    }

    /** The answer comes on the caller's handler; until it does, {@link #isReqTokenPending()} is true. */
    public static void reqToken(Context context, final Handler handler, String appCode) {
        IAccountAgent agent = sAgent;
        sReqPending = true;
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
}
