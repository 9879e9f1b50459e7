package com.heytap.global.community.dto.req;

/** Stand-in for the maker's server model (DataUploadRequestDto), with the fields the app reads and writes. */
public class DataUploadRequestDto implements java.io.Serializable {
    private java.util.List<GameUsageRecordDto> gameUsageRecordList;

    public java.util.List<GameUsageRecordDto> getGameUsageRecordList() {
        return gameUsageRecordList;
    }

    public void setGameUsageRecordList(java.util.List<GameUsageRecordDto> gameUsageRecordList) {
        this.gameUsageRecordList = gameUsageRecordList;
    }
}
