package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserPostActionDto), with the fields the app reads and writes. */
public class UserPostActionDto implements java.io.Serializable {
    private long tid;
    private String title;
    private int threadType;
    private String htmlContent;
    private String threadContent;
    private Integer usehtml;
    private java.util.List<String> htmlPics;
    private java.util.List<String> postPics;
    private java.util.List<com.heytap.global.community.dto.res.HtmlVideoDto> htmlVideos;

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

    public int getThreadType() {
        return threadType;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getThreadContent() {
        return threadContent;
    }

    public void setThreadContent(String threadContent) {
        this.threadContent = threadContent;
    }

    public Integer getUsehtml() {
        return usehtml;
    }

    public void setUsehtml(Integer usehtml) {
        this.usehtml = usehtml;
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

    public java.util.List<com.heytap.global.community.dto.res.HtmlVideoDto> getHtmlVideos() {
        return htmlVideos;
    }

    public void setHtmlVideos(java.util.List<com.heytap.global.community.dto.res.HtmlVideoDto> htmlVideos) {
        this.htmlVideos = htmlVideos;
    }
}
