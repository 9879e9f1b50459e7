/*
 * Starts the template transaction on a new scheduler thread with a listener that only logs the
 * outcome. The private helpers store and compare the app version code under
 * pref.lst.template.versionCode. They read -1 when no shared preferences or no stored value are
 * available.
 */
package com.oplus.games.explore.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.nearme.AppGateway;
import com.nearme.common.util.AppUtil;
import com.nearme.platform.sharedpreference.SharedPreferenceHelper;
import com.nearme.transaction.BaseTransaction;
import com.nearme.transaction.ISchedulers;
import com.nearme.transaction.ITransactionManager;
import com.nearme.transaction.TransactionEndListener;

public class TemplateUpgradeManager {
    private static final String TAG = "TemplateUpgradeManager";
    private Context context;
    /**
     * Both callbacks only log; neither outcome triggers any further work here.
     */
    private TransactionEndListener<Boolean> upgradeListener = new TransactionEndListener<Boolean>() {
        @Override
        public void onTransactionFailed(int taskKey, int transactionId, int ret, Object error) {
            Log.d(TemplateUpgradeManager.TAG, "Template Upgrade Failed！");
        }

        @Override
        public void onTransactionSuccess(int taskKey, int transactionId, int ret, Boolean result) {
            Log.d(TemplateUpgradeManager.TAG, "Template Upgrade Success！");
        }
    };

    public TemplateUpgradeManager(Context context) {
        this.context = context;
    }

    private int getLastVersionCode(Context context) {
        SharedPreferences sp = SharedPreferenceHelper.getSharedPreferences(context);
        if (sp == null) {
            return -1;
        }
        return sp.getInt("pref.lst.template.versionCode", -1);
    }

    /**
     * Reads the stored code twice, once for the log. The result is true only when the installed
     * app version code equals the stored one, so a missing value of -1 reports not up to date.
     */
    private boolean isUpToDate(Context context) {
        int currentVersion = AppUtil.getAppVersionCode(context);
        Log.d(TAG, "currentVersion:" + currentVersion + "getLastVersion:" + getLastVersionCode(context));
        return currentVersion == getLastVersionCode(context);
    }

    private void saveVersionCode(Context context) {
        SharedPreferences sp = SharedPreferenceHelper.getSharedPreferences(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("pref.lst.template.versionCode", AppUtil.getAppVersionCode(context));
        // commit writes synchronously, so the value is persisted by the time this method returns.
        editor.commit();
    }

    private void onUpgradeFinished() {
    }

    /**
     * Returns at once; TemplateInitTransaction does its work on the new thread, and its result
     * arrives only through the logging listener.
     */
    public void startUpgrade() {
        BaseTransaction<Boolean> transaction = new TemplateInitTransaction();
        ITransactionManager transactionManager = AppGateway.getInstance().getTransactionManager();
        ISchedulers schedulers = AppGateway.getInstance().getSchedulers();
        transaction.setEndListener(this.upgradeListener);
        transactionManager.startTransaction(transaction, schedulers.newThread());
    }
}
