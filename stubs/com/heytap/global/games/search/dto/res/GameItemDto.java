package com.heytap.global.games.search.dto.res;

/** Stand-in for the maker's server model (GameItemDto), with the fields the app reads and writes. */
public class GameItemDto extends SearchItemDto implements java.io.Serializable {
    private String title;
    private String pkgName;
    private String iconUrl;
    private String onelink;
    private int downloadJumpType;
    private int point;
    private int reviewNum;
    private java.util.List<com.heytap.global.community.dto.res.detail.PrizeTag> prizeTags;
    private java.util.List<com.heytap.global.community.dto.res.ThreadDto> gameShowThreadList;
    private java.util.List<GenreDto> genres;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public java.util.List<com.heytap.global.community.dto.res.detail.PrizeTag> getPrizeTags() {
        return prizeTags;
    }

    public void setPrizeTags(java.util.List<com.heytap.global.community.dto.res.detail.PrizeTag> prizeTags) {
        this.prizeTags = prizeTags;
    }

    public java.util.List<com.heytap.global.community.dto.res.ThreadDto> getGameShowThreadList() {
        return gameShowThreadList;
    }

    public void setGameShowThreadList(java.util.List<com.heytap.global.community.dto.res.ThreadDto> gameShowThreadList) {
        this.gameShowThreadList = gameShowThreadList;
    }

    public java.util.List<GenreDto> getGenres() {
        return genres;
    }

    public void setGenres(java.util.List<GenreDto> genres) {
        this.genres = genres;
    }
}
