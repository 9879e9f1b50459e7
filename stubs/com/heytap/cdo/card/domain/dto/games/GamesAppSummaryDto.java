package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (GamesAppSummaryDto), with the fields the app reads and writes. */
public class GamesAppSummaryDto implements java.io.Serializable {
    private String pkgName;
    private String appName;
    private String appIcon;
    private String onelink;
    private int downloadJumpType;
    private int point;
    private int reviewNum;
    private String recommendDesc;
    private com.heytap.cdo.card.domain.dto.games.resource.VideoDto videoDto;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getOnelink() {
        return onelink;
    }

    public void setOnelink(String onelink) {
        this.onelink = onelink;
    }

    public int getDownloadJumpType() {
        return downloadJumpType;
    }

    public void setDownloadJumpType(int downloadJumpType) {
        this.downloadJumpType = downloadJumpType;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public com.heytap.cdo.card.domain.dto.games.resource.VideoDto getVideoDto() {
        return videoDto;
    }

    public void setVideoDto(com.heytap.cdo.card.domain.dto.games.resource.VideoDto videoDto) {
        this.videoDto = videoDto;
    }
}
