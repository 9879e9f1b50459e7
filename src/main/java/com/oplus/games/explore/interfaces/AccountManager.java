package com.oplus.games.explore.interfaces;

import android.content.Context;

import androidx.lifecycle.LiveData;

/**
 * The account as the explore pages and their web bridges see it.
 */
public interface AccountManager {

    boolean isLoggedIn();

    /** The current login state; it changes when a login succeeds. */
    LiveData<Boolean> loginState();

    void login(Context context);

    void startLogin(Context context);

    String getToken();

    String getUserId();

    String getNewUserId();

    String getUserName();

    LiveData<String> getExtra();
}
