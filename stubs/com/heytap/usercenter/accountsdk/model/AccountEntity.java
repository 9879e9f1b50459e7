// Stand-in for the account SDK's AccountEntity (the maker's sign-in client, not served): the signed-in
// account as the account centre reports it.
package com.heytap.usercenter.accountsdk.model;

public class AccountEntity {
    public String ssoid;
    public String accountName;
    public String authToken;
    public String deviceId;
}
