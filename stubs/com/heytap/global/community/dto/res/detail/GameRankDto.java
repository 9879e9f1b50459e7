package com.heytap.global.community.dto.res.detail;

/** Stand-in for the maker's server model (GameRankDto), with the fields the app reads and writes. */
public class GameRankDto implements java.io.Serializable {
    private java.util.List<GameRankMsgDto> gameRankMsgDtos;
    private String rankName;
    private String rankRule;
    private boolean isEnd;

    public java.util.List<GameRankMsgDto> getGameRankMsgDtos() {
        return gameRankMsgDtos;
    }

    public void setGameRankMsgDtos(java.util.List<GameRankMsgDto> gameRankMsgDtos) {
        this.gameRankMsgDtos = gameRankMsgDtos;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankRule() {
        return rankRule;
    }

    public void setRankRule(String rankRule) {
        this.rankRule = rankRule;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
