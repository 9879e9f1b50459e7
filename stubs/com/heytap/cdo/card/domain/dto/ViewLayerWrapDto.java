package com.heytap.cdo.card.domain.dto;

/** Stand-in for the maker's server model (ViewLayerWrapDto), with the fields the app reads and writes. */
public class ViewLayerWrapDto implements java.io.Serializable {
    private java.util.List<CardDto> cards;
    private int isEnd;
    private String title;
    private String pageKey;
    private java.util.Map<String, String> stat;

    public java.util.List<CardDto> getCards() {
        return cards;
    }

    public void setCards(java.util.List<CardDto> cards) {
        this.cards = cards;
    }

    public int getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(int isEnd) {
        this.isEnd = isEnd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageKey() {
        return pageKey;
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public java.util.Map<String, String> getStat() {
        return stat;
    }

    public void setStat(java.util.Map<String, String> stat) {
        this.stat = stat;
    }
}
