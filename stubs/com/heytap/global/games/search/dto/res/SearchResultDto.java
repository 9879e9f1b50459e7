package com.heytap.global.games.search.dto.res;

/** Stand-in for the maker's server model (SearchResultDto), with the fields the app reads and writes. */
public class SearchResultDto implements java.io.Serializable {
    private java.util.List<SearchItemDto> searchItemDtos;
    private boolean isEnd;

    public java.util.List<SearchItemDto> getSearchItemDtos() {
        return searchItemDtos;
    }

    public void setSearchItemDtos(java.util.List<SearchItemDto> searchItemDtos) {
        this.searchItemDtos = searchItemDtos;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
