package com.heytap.global.community.dto.res.message;

/** Stand-in for the maker's server model (MessageDto), with the fields the app reads and writes. */
public class MessageDto implements java.io.Serializable {
    private long id;
    /** 1 text, 2 text with a link, 3 text with a picture, 4 text with a picture and a link. */
    private int type;
    private String content;
    private String imageUrl;
    private String link;
    private long time;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public long getTime() {
        return time;
    }
}
