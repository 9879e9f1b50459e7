package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (TitleCardDto), with the fields the app reads and writes. */
public class TitleCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private String title;
    private int iconType;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }



    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
