package com.heytap.cdo.card.domain.dto.games;

/** Stand-in for the maker's server model (ThreadListCardDto), with the fields the app reads and writes. */
public class ThreadListCardDto extends com.heytap.cdo.card.domain.dto.CardDto implements java.io.Serializable {
    private java.util.List<com.heytap.cdo.card.domain.dto.games.resource.ThreadDto> threads;

    public java.util.List<com.heytap.cdo.card.domain.dto.games.resource.ThreadDto> getThreads() {
        return threads;
    }

    public void setThreads(java.util.List<com.heytap.cdo.card.domain.dto.games.resource.ThreadDto> threads) {
        this.threads = threads;
    }
}
