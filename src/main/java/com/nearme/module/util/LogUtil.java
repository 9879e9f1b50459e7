/*
 * Static logging front end that forwards to the ILogService supplied by AppGateway, mapping each
 * method to the service's d, e, i, v or w call. The service is fetched once when the class loads
 * and cached in a shared static field. While that field is null, a logging call only retries the
 * fetch, and the message passed to that call is not written. Only logInfo and logInfoFlagged catch
 * exceptions; the others pass any exception from the service to the caller.
 */
package com.nearme.module.util;

import com.nearme.AppGateway;
import com.nearme.log.ILogService;

public class LogUtil {

    private static ILogService logService;

    static {
        // Runs when LogUtil is first used; if AppGateway has no log service yet, the field stays
        // null and later calls retry.
        logService = AppGateway.getInstance().getLogService();
    }

    public static void logDebug(String TAG, String message) {
        if (null != logService) {
            logService.d(TAG, message);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    /**
     * The flag is passed through unchanged; what it does is up to the log service.
     */
    public static void logDebugFlagged(String TAG, String message, Boolean isFlagged) {
        if (null != logService) {
            logService.d(TAG, message, isFlagged);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    /**
     * These two methods log under fixed tags instead of a caller-supplied one.
     */
    public static void logDebugList(String message) {
        if (null != logService) {
            logService.d("debug-list", message);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logMarket(String message) {
        if (null != logService) {
            logService.d("Market-lion", message);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logError(String TAG, String message) {
        if (null != logService) {
            logService.e(TAG, message);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logErrorFlagged(String TAG, String message, Boolean isFlagged) {
        if (null != logService) {
            logService.e(TAG, message, isFlagged);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    /**
     * Releases the service but keeps the cached reference, so later calls are still forwarded to
     * the same service object.
     */
    public static void destroy() {
        if (null != logService) {
            logService.destroy();
        }
    }

    /**
     * The numeric variants log at info level after converting with String.valueOf; for example,
     * 1.5 is logged as "1.5".
     */
    public static void logInfoDouble(String TAG, double message) {
        if (null != logService) {
            logService.i(TAG, String.valueOf(message));
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logInfoFloat(String TAG, float message) {
        if (null != logService) {
            logService.i(TAG, String.valueOf(message));
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logInfoInt(String TAG, int message) {
        if (null != logService) {
            logService.i(TAG, String.valueOf(message));
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logInfoLong(String TAG, long message) {
        if (null != logService) {
            logService.i(TAG, String.valueOf(message));
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    /**
     * Any exception from the fetch or the service call is swallowed here.
     */
    public static void logInfo(String TAG, String message) {
        try {
            if (null != logService) {
                logService.i(TAG, message);
            } else {
                logService = AppGateway.getInstance().getLogService();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public static void logInfoFlagged(String TAG, String message, Boolean isFlagged) {
        try {
            if (null != logService) {
                logService.i(TAG, message, isFlagged);
            } else {
                logService = AppGateway.getInstance().getLogService();
            }
        } catch (Exception e) {
        }
    }

    public static void logVerbose(String TAG, String message) {
        if (null != logService) {
            logService.v(TAG, message);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logVerboseFlagged(String TAG, String message, Boolean isFlagged) {
        if (null != logService) {
            logService.v(TAG, message, isFlagged);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logWarn(String TAG, String message) {
        if (null != logService) {
            logService.w(TAG, message);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

    public static void logWarnFlagged(String TAG, String message, Boolean isFlagged) {
        if (null != logService) {
            logService.w(TAG, message, isFlagged);
        } else {
            logService = AppGateway.getInstance().getLogService();
        }
    }

}
