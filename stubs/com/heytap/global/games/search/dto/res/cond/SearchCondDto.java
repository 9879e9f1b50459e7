package com.heytap.global.games.search.dto.res.cond;

/** Stand-in for the maker's server model (SearchCondDto), with the fields the app reads and writes. */
public class SearchCondDto implements java.io.Serializable {
    private java.util.List<com.heytap.global.games.search.dto.res.GenreDto> genres;

    public java.util.List<com.heytap.global.games.search.dto.res.GenreDto> getGenres() {
        return genres;
    }

    public void setGenres(java.util.List<com.heytap.global.games.search.dto.res.GenreDto> genres) {
        this.genres = genres;
    }
}
