package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (HtmlVideoDto), with the fields the app reads and writes. */
public class HtmlVideoDto implements java.io.Serializable {
    private int videoSource;
    private String coverUrl;
    private Long duration;
    private String videoUrl;

    public int getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(int videoSource) {
        this.videoSource = videoSource;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
