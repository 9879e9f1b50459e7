package com.heytap.iis.games.tool.box.dto;

/** Stand-in for the maker's server model (ToolBoxLinkDto), with the fields the app reads and writes. */
public class ToolBoxLinkDto implements java.io.Serializable {
    private int downloadJumpType;
    private String downloadLink;

    public int getDownloadJumpType() {
        return downloadJumpType;
    }

    public void setDownloadJumpType(int downloadJumpType) {
        this.downloadJumpType = downloadJumpType;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
