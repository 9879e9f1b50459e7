// Stand-in for the account SDK (the maker's sign-in client, not served): what an in-process account
// centre registers with AccountAgent.register to answer the app's account calls.
package com.heytap.usercenter.accountsdk;

import android.content.Context;
import android.os.Handler;

import com.heytap.usercenter.accountsdk.model.AccountEntity;

public interface IAccountAgent {
    /** Answers on the handler with a Message whose obj is a com.nearme.aidl.UserEntity. */
    void reqToken(Context context, Handler handler, String appCode);

    String getToken(Context context, String appCode);

    String getUserName(Context context, String appCode);

    AccountEntity getAccountEntity(Context context, String appCode);
}
