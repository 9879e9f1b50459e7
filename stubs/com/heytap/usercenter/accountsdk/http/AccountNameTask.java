// Stand-in for the account SDK's AccountNameTask (the maker's sign-in client, not served): only the
// callback through which an account request answers.
package com.heytap.usercenter.accountsdk.http;

public final class AccountNameTask {
    private AccountNameTask() {
    }

    public interface onReqAccountCallback<T> {
        void onReqStart();

        void onReqLoading();

        void onReqFinish(T entity);
    }
}
