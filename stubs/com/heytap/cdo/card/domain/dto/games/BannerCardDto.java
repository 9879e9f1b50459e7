package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (BannerCardDto), with the fields the app reads and writes. */
public class BannerCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private BannerDto banner;

    public BannerDto getBanner() {
        return banner;
    }

    public void setBanner(BannerDto banner) {
        this.banner = banner;
    }
}
