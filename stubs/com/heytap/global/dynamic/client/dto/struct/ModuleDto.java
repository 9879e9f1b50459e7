package com.heytap.global.dynamic.client.dto.struct;

/** Stand-in for the maker's server model (ModuleDto), with the fields the app reads and writes. */
public class ModuleDto implements java.io.Serializable {
    private int code;
    private int order;
    private String title;
    private java.util.List<ViewDto> views;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public java.util.List<ViewDto> getViews() {
        return views;
    }

    public void setViews(java.util.List<ViewDto> views) {
        this.views = views;
    }
}
