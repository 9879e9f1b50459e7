/*
 * Chooses one concrete SafeModeHelper on first request and caches it in a static field: a
 * DefaultSafeModeHelper when ConditionChecker reports the safe-mode condition, otherwise a helper
 * picked by SDK level. getInstance hands back that chosen delegate, not an object of this class.
 * The instance methods forward each call to the cached delegate, and log an error and answer false
 * or do nothing while it is still null.
 */
package com.oplus.games.core.helper;

import android.os.Build;

import com.oplus.games.core.utils.ConditionChecker;

import logging.Logger2;

public class PrivateSafeModeHelper implements SafeModeHelper {

    private static String TAG = "PrivateSafeModeHelper";

    private static SafeModeHelper instance;

    private PrivateSafeModeHelper() {
    }

    /**
     * Synchronized so concurrent first calls build only one delegate. Below Android Q with no
     * safe-mode condition no branch matches, so instance stays null and every later call runs the
     * checks again.
     */
    public static synchronized SafeModeHelper getInstance(){
        if(instance == null){
            if(ConditionChecker.isSafeModeCondition()) {
                instance = new DefaultSafeModeHelper();
            }else{
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    Logger2.debug(TAG,"Build.VERSION.SDK_INT == Build.VERSION_CODES.Q");
                    instance = SafeModeHelperFactory.ANDROID_Q_SAFE_MODE_HELPER.create();
                }else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Logger2.debug(TAG,"Build.VERSION.SDK_INT > Build.VERSION_CODES.Q");
                    instance = AndroidRSafeModeHelper.INSTANCE.create();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isOplusGalleryEncrypted() {
        if (instance != null) {
            return instance.isOplusGalleryEncrypted();
        }
        Logger2.error(TAG,"isOplusGalleryEncypted error sHelper is null");
        return false;
    }

    @Override
    public boolean isAppHidden(String pkg) {
        if(instance!= null){
            return instance.isAppHidden(pkg);
        }
        Logger2.error(TAG,"isAppHidden error sHelper is null");
        return false;
    }

    @Override
    public void clear() {
        if(instance != null){
            instance.clear();
        }else{
            Logger2.error(TAG,"clear error sHelper is null");
        }
    }

    @Override
    public synchronized void init() {
        if(instance != null){
            instance.init();
        }else{
            Logger2.error(TAG,"init error sHelper is null");
        }
    }
}
