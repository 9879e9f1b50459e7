package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (GameInformationDto), with the fields the app reads and writes. */
public class GameInformationDto implements java.io.Serializable {
    private java.util.List<String> images;
    private java.util.List<String> videos;

    public java.util.List<String> getImages() {
        return images;
    }

    public void setImages(java.util.List<String> images) {
        this.images = images;
    }

    public java.util.List<String> getVideos() {
        return videos;
    }

    public void setVideos(java.util.List<String> videos) {
        this.videos = videos;
    }
}
