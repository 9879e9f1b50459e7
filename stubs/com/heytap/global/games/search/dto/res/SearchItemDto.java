package com.heytap.global.games.search.dto.res;

/** Stand-in for the maker's server model (SearchItemDto), with the fields the app reads and writes. */
public class SearchItemDto implements java.io.Serializable {
    private long id;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
