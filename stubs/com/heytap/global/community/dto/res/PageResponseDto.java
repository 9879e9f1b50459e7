package com.heytap.global.community.dto.res;

/** Stand-in for the maker's server model (PageResponseDto), with the fields the app reads and writes. */
public class PageResponseDto<T, S> implements java.io.Serializable {
    private int code;
    private String msg;
    private int status;
    private java.util.List<T> data;
    private S pageHead;
    private boolean isEnd;
    private int pageIndex;
    private int pageIndexForward;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public java.util.List<T> getData() {
        return data;
    }

    public void setData(java.util.List<T> data) {
        this.data = data;
    }

    public S getPageHead() {
        return pageHead;
    }

    public void setPageHead(S pageHead) {
        this.pageHead = pageHead;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndexForward() {
        return pageIndexForward;
    }

    public void setPageIndexForward(int pageIndexForward) {
        this.pageIndexForward = pageIndexForward;
    }
}
