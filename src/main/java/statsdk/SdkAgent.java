package statsdk;

import android.content.Context;

import com.heytap.games.client.module.statis.upload.StatisticsUploader;

import java.util.Map;

/**
 * The stat SDK's agent: holds the uploader that the app registers, passes its settings on, and
 * forwards events to it while enabled.
 */
public class SdkAgent {

    private static final SdkAgent INSTANCE = new SdkAgent();

    private StatisticsUploader uploader;
    private boolean enabled;
    private int appId;

    public static SdkAgent getInstance() {
        return INSTANCE;
    }

    public void setStatisticsManager(StatisticsUploader uploader) {
        this.uploader = uploader;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (uploader != null) {
            uploader.setEnabled(enabled);
        }
    }

    /** Clears the flags the uploader holds from an earlier start. */
    public void prepare() {
        if (uploader != null) {
            uploader.reset();
        }
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void init(Context context) {
        if (uploader != null) {
            uploader.init();
        }
    }

    public void putExtra(String key, boolean value) {
        if (uploader != null) {
            uploader.setFlag(key, value);
        }
    }

    public void track(String category, String name, Map<String, String> statMap) {
        if (enabled && uploader != null) {
            uploader.track(category, name, statMap);
        }
    }
}
