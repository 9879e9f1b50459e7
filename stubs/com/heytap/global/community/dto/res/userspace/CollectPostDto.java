package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (CollectPostDto), with the fields the app reads and writes. */
public class CollectPostDto implements java.io.Serializable {
    private long tid;
    private String title;
    private String pkgName;
    private Integer upNum;
    private boolean isUped;
    private Integer reviewNum;
    private Integer collectNum;
    private Integer usehtml;
    private java.util.List<com.heytap.global.community.dto.res.HtmlVideoDto> htmlVideos;
    private java.util.List<String> htmlPics;
    private java.util.List<String> postPics;
    private int threadType;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public Integer getUpNum() {
        return upNum;
    }

    public void setUpNum(Integer upNum) {
        this.upNum = upNum;
    }

    public boolean isUped() {
        return isUped;
    }

    public void setUped(boolean isUped) {
        this.isUped = isUped;
    }

    public Integer getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(Integer reviewNum) {
        this.reviewNum = reviewNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public Integer getUsehtml() {
        return usehtml;
    }

    public void setUsehtml(Integer usehtml) {
        this.usehtml = usehtml;
    }

    public java.util.List<com.heytap.global.community.dto.res.HtmlVideoDto> getHtmlVideos() {
        return htmlVideos;
    }

    public void setHtmlVideos(java.util.List<com.heytap.global.community.dto.res.HtmlVideoDto> htmlVideos) {
        this.htmlVideos = htmlVideos;
    }

    public java.util.List<String> getHtmlPics() {
        return htmlPics;
    }

    public void setHtmlPics(java.util.List<String> htmlPics) {
        this.htmlPics = htmlPics;
    }

    public java.util.List<String> getPostPics() {
        return postPics;
    }

    public void setPostPics(java.util.List<String> postPics) {
        this.postPics = postPics;
    }

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }
}
