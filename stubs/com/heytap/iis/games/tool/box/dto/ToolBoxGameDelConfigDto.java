package com.heytap.iis.games.tool.box.dto;

/** Stand-in for the maker's server model (ToolBoxGameDelConfigDto), with the fields the app reads and writes. */
public class ToolBoxGameDelConfigDto implements java.io.Serializable {
    private java.util.List<Long> deleteTimes;

    public java.util.List<Long> getDeleteTimes() {
        return deleteTimes;
    }

    public void setDeleteTimes(java.util.List<Long> deleteTimes) {
        this.deleteTimes = deleteTimes;
    }
}
