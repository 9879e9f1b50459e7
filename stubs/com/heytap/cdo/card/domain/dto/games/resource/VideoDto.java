package com.heytap.cdo.card.domain.dto.games.resource;

/** Stand-in for the maker's server model (VideoDto), with the fields the app reads and writes. */
public class VideoDto implements java.io.Serializable {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
