package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (ImageDto), with the fields the app reads and writes. */
public class ImageDto implements java.io.Serializable {
    private String imageUrl;
    private String imageHdUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageHdUrl() {
        return imageHdUrl;
    }

    public void setImageHdUrl(String imageHdUrl) {
        this.imageHdUrl = imageHdUrl;
    }
}
