package app.track;

import android.app.Application;

import com.oplus.nearx.track.TrackSdk;
import com.oplus.nearx.track.internal.common.TrackEnv;
import com.oplus.nearx.track.internal.common.content.AppIdStore;
import com.oplus.games.core.utils.EnvUtil;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    /**
     * 设置调试模式
     *
     * @param mDebug 是否开启调试
     */
    public static void setDebugMode(boolean mDebug) {
        TrackSdk.setDebug(mDebug);
    }

    /**
     * 初始化埋点
     *
     * @param application 应用实例
     * @param secretKey   secretKey
     * @param uploadLog   上报日志
     * @param region      region
     * @param appId       appId
     */
    public static void init(Application application, String secretKey, boolean uploadLog, String region, String appId) {
        // This call and every TrackSdk.getInstance call below take the long TrackKeys.appId. The String appId
        // parameter only goes into the second builder.
        AppIdStore.INSTANCE.setAppId(TrackKeys.appId);
        // secretKey and uploadLog go to the first builder, and region and appId go to the second.
        TrackSdk.init(application, new TrackSdk.InitConfig.Builder(secretKey)
                .enableLog(true)
                .enableUploadLog(uploadLog)
                .setEnv(EnvUtil.isTestEnv() ? TrackEnv.TEST : TrackEnv.RELEASE)
                .build());
        TrackSdk.AppConfig config = new TrackSdk.AppConfig.Builder(region, appId)
                .build();
        TrackSdk.getInstance(TrackKeys.appId).configure(config);
    }

    /**
     * 初始化埋点并上报 clientInfo
     *
     * @param application 应用实例
     * @param secretKey   secretKey
     * @param uploadLog   上报日志
     * @param region      region
     * @param appId       appId
     * @param clientInfo  clientInfo
     */
    public static void initAndUpload(Application application, String secretKey, boolean uploadLog, String region, String appId, String clientInfo) {
        // init completes before clientInfo is passed on.
        init(application, secretKey, uploadLog, region, appId);
        TrackSdk.getInstance(TrackKeys.appId).setCustomClientId(clientInfo);
    }

    /**
     * @param clientInfo clientInfo
     */
    public static void upload(String clientInfo) {
        TrackSdk.getInstance(TrackKeys.appId).setCustomClientId(clientInfo);
    }

    /**
     * @param eventId        id
     * @param trackEventName name
     * @param properties     属性
     */
    public static void trackEvent(String eventId, String trackEventName, Map<String, String> properties) {
        // A null map is replaced by a new empty HashMap, and the caller's own reference is left
        // unchanged.
        if (properties == null) {
            properties = new HashMap<>();
        }
        TrackSdk.getInstance(TrackKeys.appId).trackEvent(eventId, trackEventName, properties);
    }
}
