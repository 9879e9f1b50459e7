package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (GameSubjectSummaryCardDto), with the fields the app reads and writes. */
public class GameSubjectSummaryCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private String pagePath;
    private String title;
    private long key;
    private java.util.List<GameSubjectDetailCardDto> gameSubjectDetailCardDtoList;

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public java.util.List<GameSubjectDetailCardDto> getGameSubjectDetailCardDtoList() {
        return gameSubjectDetailCardDtoList;
    }

    public void setGameSubjectDetailCardDtoList(java.util.List<GameSubjectDetailCardDto> gameSubjectDetailCardDtoList) {
        this.gameSubjectDetailCardDtoList = gameSubjectDetailCardDtoList;
    }
}
