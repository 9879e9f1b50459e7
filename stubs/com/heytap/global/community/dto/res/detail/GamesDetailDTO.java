package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (GamesDetailDTO), with the fields the app reads and writes. */
public class GamesDetailDTO implements java.io.Serializable {
    private DetailBaseDTO detailBase;
    private GameInformationDto information;
    private String shareUrl;

    public DetailBaseDTO getDetailBase() {
        return detailBase;
    }

    public void setDetailBase(DetailBaseDTO detailBase) {
        this.detailBase = detailBase;
    }

    public GameInformationDto getInformation() {
        return information;
    }

    public void setInformation(GameInformationDto information) {
        this.information = information;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
