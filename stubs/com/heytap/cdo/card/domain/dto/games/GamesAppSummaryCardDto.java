package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (GamesAppSummaryCardDto), with the fields the app reads and writes. */
public class GamesAppSummaryCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private GamesAppSummaryDto gamesAppSummaryDto;
    private String cover;
    private String title;
    private String tagName;
    private int tag;
    private int isShowDesc;
    private String desc;



    public GamesAppSummaryDto getGamesAppSummaryDto() {
        return gamesAppSummaryDto;
    }

    public void setGamesAppSummaryDto(GamesAppSummaryDto gamesAppSummaryDto) {
        this.gamesAppSummaryDto = gamesAppSummaryDto;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }



    public int getIsShowDesc() {
        return isShowDesc;
    }

    public void setIsShowDesc(int isShowDesc) {
        this.isShowDesc = isShowDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
