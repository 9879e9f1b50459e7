// Stand-in for the account SDK's SignInAccount (the maker's sign-in client, not served): whether an
// account is signed in, its token, device and user info, as the account centre reports them.
package com.heytap.usercenter.accountsdk.model;

public class SignInAccount {
    public boolean isLogin;
    public String token;
    public String deviceId;
    public UserInfo userInfo;

    public static class UserInfo {
        public String ssoid;
        public String accountName;
        public String country;
    }
}
