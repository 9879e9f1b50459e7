package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (CollectDto), with the fields the app reads and writes. */
public class CollectDto implements java.io.Serializable {
    private java.util.List<CollectThreadDto> collectThreadDtoList;
    private java.util.List<CollectGameDto> collectGameDtoList;
    private java.util.List<CollectPostDto> collectPostDtoList;

    public java.util.List<CollectThreadDto> getCollectThreadDtoList() {
        return collectThreadDtoList;
    }

    public void setCollectThreadDtoList(java.util.List<CollectThreadDto> collectThreadDtoList) {
        this.collectThreadDtoList = collectThreadDtoList;
    }

    public java.util.List<CollectGameDto> getCollectGameDtoList() {
        return collectGameDtoList;
    }

    public void setCollectGameDtoList(java.util.List<CollectGameDto> collectGameDtoList) {
        this.collectGameDtoList = collectGameDtoList;
    }

    public java.util.List<CollectPostDto> getCollectPostDtoList() {
        return collectPostDtoList;
    }

    public void setCollectPostDtoList(java.util.List<CollectPostDto> collectPostDtoList) {
        this.collectPostDtoList = collectPostDtoList;
    }
}
