package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (BannerDto), with the fields the app reads and writes. */
public class BannerDto implements java.io.Serializable {
    private String image;
    private String jump;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
