/*
 * Plain mutable bean for a config request: app id and version, a network type code and a list of
 * business names, serialized by protostuff through the field tags.
 */
package app.config;

import io.protostuff.Tag;

import java.util.List;

public class ConfigRequest {
    /**
     * Protostuff identifies fields by these tag numbers, not by names, so renumbering or reusing a
     * tag breaks reading data written with the old numbers.
     */
    @Tag(1)
    private String appId;
    @Tag(2)
    private String appVersion;
    @Tag(3)
    private int netType;
    @Tag(4)
    private List<String> business;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public List<String> getBusiness() {
        return business;
    }

    public int getNetType() {
        return netType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBusiness(List<String> business) {
        this.business = business;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    @Override
    public String toString() {
        return "ConfigRequest{" +
                "appid=" + appId +
                ", appversion=" + appVersion +
                ", netType=" + netType +
                ", business=" + business +
                '}';
    }
}
