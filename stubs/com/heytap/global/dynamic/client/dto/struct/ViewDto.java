package com.heytap.global.dynamic.client.dto.struct;

/** Stand-in for the maker's server model (ViewDto), with the fields the app reads and writes. */
public class ViewDto implements java.io.Serializable {
    private String title;
    private int pageCode;
    private long viewId;
    private String bgImg;
    private boolean isDefault;
    private String path;
    private int pageType;
    private java.util.List<ViewDto> thirdViewDtos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPageCode() {
        return pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public long getViewId() {
        return viewId;
    }

    public void setViewId(long viewId) {
        this.viewId = viewId;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public java.util.List<ViewDto> getThirdViewDtos() {
        return thirdViewDtos;
    }

    public void setThirdViewDtos(java.util.List<ViewDto> thirdViewDtos) {
        this.thirdViewDtos = thirdViewDtos;
    }
}
