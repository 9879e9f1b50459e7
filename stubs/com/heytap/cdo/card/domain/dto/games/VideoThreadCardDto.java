package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (VideoThreadCardDto), with the fields the app reads and writes. */
public class VideoThreadCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private com.heytap.global.community.dto.res.ThreadDto thread;

    public com.heytap.global.community.dto.res.ThreadDto getThread() {
        return thread;
    }

    public void setThread(com.heytap.global.community.dto.res.ThreadDto thread) {
        this.thread = thread;
    }
}
