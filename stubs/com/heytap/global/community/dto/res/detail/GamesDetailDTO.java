package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (GamesDetailDTO), with the fields the app reads and writes. */
public class GamesDetailDTO implements java.io.Serializable {
    private DetailBaseDTO detailBase;
    private GameInformationDto information;
    private String shareUrl;
    private java.util.List<GameForumModuleDto> gameForumModuleDtos;
    private AboutDTO about;

    public AboutDTO getAbout() {
        return about;
    }

    public void setAbout(AboutDTO about) {
        this.about = about;
    }

    public java.util.List<GameForumModuleDto> getGameForumModuleDtos() {
        return gameForumModuleDtos;
    }

    public void setGameForumModuleDtos(java.util.List<GameForumModuleDto> gameForumModuleDtos) {
        this.gameForumModuleDtos = gameForumModuleDtos;
    }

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
