package app.track;

import android.app.Application;

import com.oplus.nearx.track.f_2;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    /**
     * 设置调试模式
     *
     * @param mDebug 是否开启调试
     */
    public static void setDebugMode(boolean mDebug) {
        f_2.o(mDebug);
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
        // This call and every f_2.z call below take the long TrackKeys.appId. The String appId
        // parameter only goes into the second builder.
        com.oplus.nearx.track.internal.utils.b_2.b(TrackKeys.appId);
        // secretKey and uploadLog go to the first builder, and region and appId go to the second.
        f_2.Y(application, new f_2.d_2.a_2(secretKey)
                .e(true)
                .d(uploadLog)
                .a());
        f_2.c_2 config = new f_2.c_2.a_2(region, appId)
                .a();
        f_2.z(TrackKeys.appId).M(config);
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
        f_2.z(TrackKeys.appId).R(clientInfo);
    }

    /**
     * @param clientInfo clientInfo
     */
    public static void upload(String clientInfo) {
        f_2.z(TrackKeys.appId).R(clientInfo);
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
        f_2.z(TrackKeys.appId).c0(eventId, trackEventName, properties);
    }
}
