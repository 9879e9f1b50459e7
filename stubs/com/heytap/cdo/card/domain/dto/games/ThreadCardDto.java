package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (ThreadCardDto), with the fields the app reads and writes. */
public class ThreadCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private com.heytap.cdo.card.domain.dto.games.resource.ThreadDto thread;

    public com.heytap.cdo.card.domain.dto.games.resource.ThreadDto getThread() {
        return thread;
    }

    public void setThread(com.heytap.cdo.card.domain.dto.games.resource.ThreadDto thread) {
        this.thread = thread;
    }




}
