/*
 * Turns each step of fetching, merging and caching a remote configuration into a log line through
 * ConfigLog. The request start and the outcome steps are also reported to ConfigStat, with the
 * version held before the step, the version it produced and a constant naming the result. Most
 * messages go out at warning level whatever their outcome; only logNoNewVersion uses debug and
 * logFailure uses error.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.cdo.config.domain.model.ConfigDto;
import com.heytap.cdo.config.domain.model.ModuleConfigDto;
import com.nearme.common.util.AppUtil;
import com.nearme.common.util.NetworkUtil;
import com.nearme.config.ConfigManager;

import stat.ConfigStat;

public class ConfigTracker {

    private static final String TAG = "ConfigTracker";

    public static void logForcePull(String oldVersion, String newVersion) {
        ConfigLog.warn(TAG, "onForcePull_oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }

    public static void logSimplePull(String oldVersion, String newVersion) {
        ConfigLog.warn(TAG, "onSimplePull_oldVersion:" + oldVersion + ",newVersion:" + newVersion);
    }

    public static void logLoadError(String version) {
        ConfigLog.warn(TAG, "load config error : " + version);
    }

    public static void logLoadSuccess(ConfigDto config) {
        // Puts the version inside the loaded object next to the one ConfigManager reports, so the
        // log shows any gap between the loaded and stored versions.
        ConfigLog.warn(TAG, "load config success: " + config.getConfigVersion() + ", sp config version: " + ConfigManager.getInstance().getConfigVersion());
    }

    public static void logRequestFailed(String oldVersion) {
        ConfigLog.warn(TAG, "config request failed");
        // A failed request is classed by current connectivity: with a network it counts as
        // REQUEST_FAILED, without one as NO_NETWORK. The new version is empty because no config
        // arrived.
        if (NetworkUtil.isNetworkAvailable(AppUtil.getAppContext())) {
            ConfigStat.getInstance().onResult(oldVersion, "", ConfigStat.REQUEST_FAILED);
        } else {
            ConfigStat.getInstance().onResult(oldVersion, "", ConfigStat.NO_NETWORK);
        }
    }

    public static void logRequestSuccess() {
        ConfigLog.warn(TAG, "config request success");
    }

    public static void logStartPull(String oldVersion, String newVersion) {
        ConfigLog.warn(TAG, "start pull config, old version:" + oldVersion + ",newVersion:" + newVersion);
    }

    public static void logStartRequest(String oldVersion, String newVersion) {
        ConfigLog.warn(TAG, "start request, old version:" + oldVersion + ",new version:" + newVersion);
        // Only this start step and the request-failure, cache-update and merge-error outcomes feed
        // ConfigStat; the other steps only write to the log.
        ConfigStat.getInstance().onRequestStart(oldVersion, newVersion);
    }

    public static void logPullError(String version) {
        ConfigLog.warn(TAG, "pull error :" + version);
    }

    public static void logNoNewVersion() {
        ConfigLog.debug(TAG, "there is no new version");
    }

    public static void logPullSuccess() {
        ConfigLog.warn(TAG, "pull success");
    }

    public static void logModuleChange(@NonNull ModuleConfigDto config) {
        // The calling thread's description is included so the log shows which thread delivered
        // each module change.
        ConfigLog.warn(TAG, "module config change : " + config.getModule() + ", thread is " + Thread.currentThread());
    }

    public static void logCacheUpdateException(Exception e) {
        ConfigLog.warn(TAG, "config cache update exception : " + e.getMessage());
    }

    public static void logCacheUpdateFailed(String beforeVersion, ConfigDto config) {
        // Reports the version before the update and the version in the config that could not be
        // cached, under CACHE_UPDATE_FAILED.
        ConfigStat.getInstance().onResult(beforeVersion, config.getConfigVersion(), ConfigStat.CACHE_UPDATE_FAILED);
        ConfigLog.warn(TAG, "config cache update failed : " + config);
    }

    public static void logStartUpdateCache(ConfigDto config) {
        ConfigLog.warn(TAG, "start update cache");
    }

    public static void logCacheUpdateSuccess(String beforeVersion, ConfigDto config) {
        ConfigStat.getInstance().onResult(beforeVersion, config.getConfigVersion(), ConfigStat.CACHE_UPDATE_SUCCESS);
        ConfigLog.warn(TAG, "config cache update success");
    }

    public static void logMergeError(String beforeMergeVersion, String afterMergeVersion, String errorMsg) {
        // The error text goes only to the log; ConfigStat receives just the two versions and
        // MERGE_ERROR.
        ConfigStat.getInstance().onResult(beforeMergeVersion, afterMergeVersion, ConfigStat.MERGE_ERROR);
        ConfigLog.warn(TAG, "config merge error:" + errorMsg);
    }

    public static void logMergeSuccess() {
        ConfigLog.warn(TAG, "config merge success");
    }

    public static void logStartLoadCache() {
        ConfigLog.warn(TAG, "start load cache");
    }

    public static void logFailure(String errorMsg, @Nullable Exception e) {
        // With an exception, its message is appended after a colon and the stack trace is printed
        // to standard error; a null message shows as "null".
        if (e != null) {
            ConfigLog.error(TAG, errorMsg + ": " + e.getMessage());
            e.printStackTrace();
        } else {
            ConfigLog.error(TAG, errorMsg);
        }
    }
}
