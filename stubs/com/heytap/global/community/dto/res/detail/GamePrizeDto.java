package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (GamePrizeDto), with the fields the app reads and writes. */
public class GamePrizeDto implements java.io.Serializable {
    private String prizeName;
    private java.util.List<GameExpendInfoDto> gameExpendInfoDtos;

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public java.util.List<GameExpendInfoDto> getGameExpendInfoDtos() {
        return gameExpendInfoDtos;
    }

    public void setGameExpendInfoDtos(java.util.List<GameExpendInfoDto> gameExpendInfoDtos) {
        this.gameExpendInfoDtos = gameExpendInfoDtos;
    }
}
