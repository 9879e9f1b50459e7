package com.heytap.cdo.card.domain.dto.games.resource;

/** Stand-in for the maker's server model (ForumDto), with the fields the app reads and writes. */
public class ForumDto implements java.io.Serializable {
    private long fid;
    private int forumType;
    private String name;

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public int getForumType() {
        return forumType;
    }

    public void setForumType(int forumType) {
        this.forumType = forumType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
