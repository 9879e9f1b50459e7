package com.oplus.games.explore.interfaces;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.nearme.common.util.AppUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's account: what the account SDK reported at the start or the last successful token
 * request. The start's account task reads it (onLoginSuccess: an account that an earlier start
 * signed in); a subclass asks the SDK (requestToken) and calls onLoginSuccess when the answer is a success.
 */
public abstract class AccountModule implements AccountManager {

    public static final String logTag = "AccountModule";

    /** Told of the next login state change; returning true drops it. */
    public interface LoginStateCallback {
        boolean onLoginStateChanged();
    }

    /** The app code the SDK is asked with: this app's package, set by init. */
    protected String appCode = "";
    protected String cachedUserName = "";
    private String token = "";
    private String userId = "";

    private final MutableLiveData<Boolean> loginState = new MutableLiveData<>(false);
    private final MutableLiveData<String> statusText = new MutableLiveData<>("");
    private final MutableLiveData<String> extra = new MutableLiveData<>();
    private final List<LoginStateCallback> callbacks = new CopyOnWriteArrayList<>();

    public abstract void init(Context context);

    /** Asks the SDK for the token; the answer comes back on the main thread. */
    public abstract void requestToken();

    @Override
    public abstract String getUserName();

    public AccountModule getInstance() {
        return this;
    }

    protected void setAppPackage(String pkg) {
        appCode = pkg;
    }

    public String appCode() {
        return appCode;
    }

    /** Reads the signed-in account back from the SDK and tells the observers. Main thread. */
    public void onLoginSuccess() {
        Context context = AppUtil.getAppContext();
        token = nonNull(AccountAgent.getToken(context, appCode));
        AccountEntity entity = AccountAgent.getAccountEntity(context, appCode);
        userId = entity == null ? "" : nonNull(entity.ssoid);
        cachedUserName = nonNull(AccountAgent.getUserName(context, appCode));
        statusText.setValue(cachedUserName);
        loginState.setValue(isLogin());
        for (LoginStateCallback callback : callbacks) {
            if (callback.onLoginStateChanged()) {
                callbacks.remove(callback);
            }
        }
    }

    public void setLoginStateCallback(LoginStateCallback callback) {
        callbacks.add(callback);
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    @Override
    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isActive() {
        return isLogin();
    }

    /** True from a token request until the SDK answers it. */
    public boolean isLoginPending(Context context) {
        return AccountAgent.isReqTokenPending();
    }

    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public LiveData<Boolean> loginState() {
        return loginState;
    }

    public LiveData<Boolean> loginStateLiveData() {
        return loginState;
    }

    public LiveData<Boolean> observeState() {
        return loginState;
    }

    /** The signed-in user's name, empty while logged out. */
    public LiveData<String> getStatusText() {
        return statusText;
    }

    /** The signed-in user's id. */
    public String getTitle() {
        return userId;
    }

    @Override
    public void login(Context context) {
        requestToken();
    }

    @Override
    public void startLogin(Context context) {
        login(context);
    }

    public void launchLogin(Context context) {
        login(context);
    }

    public void launch(Context context) {
        login(context);
    }

    @Override
    public String getToken() {
        return token;
    }

    public String getAccountToken() {
        return token;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public String getAccountId() {
        return userId;
    }

    @Override
    public String getNewUserId() {
        return userId;
    }

    @Override
    public LiveData<String> getExtra() {
        return extra;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
