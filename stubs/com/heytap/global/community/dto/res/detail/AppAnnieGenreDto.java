package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (AppAnnieGenreDto), with the fields the app reads and writes. */
public class AppAnnieGenreDto implements java.io.Serializable {
    private String genreName;

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }
}
