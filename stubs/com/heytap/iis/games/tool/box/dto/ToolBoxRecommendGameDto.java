package com.heytap.iis.games.tool.box.dto;

/** Stand-in for the maker's server model (ToolBoxRecommendGameDto), with the fields the app reads and writes. */
public class ToolBoxRecommendGameDto implements java.io.Serializable {
    private String name;
    private String recommendPkgName;
    private String pkgIcon;
    private long updateTime;
    private int weight;
    private ToolBoxLinkDto toolBoxLinkDto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecommendPkgName() {
        return recommendPkgName;
    }

    public void setRecommendPkgName(String recommendPkgName) {
        this.recommendPkgName = recommendPkgName;
    }

    public String getPkgIcon() {
        return pkgIcon;
    }

    public void setPkgIcon(String pkgIcon) {
        this.pkgIcon = pkgIcon;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public ToolBoxLinkDto getToolBoxLinkDto() {
        return toolBoxLinkDto;
    }

    public void setToolBoxLinkDto(ToolBoxLinkDto toolBoxLinkDto) {
        this.toolBoxLinkDto = toolBoxLinkDto;
    }
}
