package com.heytap.global.community.dto.res.userspace;

/** Stand-in for the maker's server model (UserActionDto), with the fields the app reads and writes. */
public class UserActionDto implements java.io.Serializable {
    private long businessId;
    private int actionType;
    private String jumpUrl;
    private long createTime;
    private UserThreadActionDto userThreadActionDto;
    private UserGameActionDto userGameActionDto;
    private UserPostActionDto userPostActionDto;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public UserThreadActionDto getUserThreadActionDto() {
        return userThreadActionDto;
    }

    public void setUserThreadActionDto(UserThreadActionDto userThreadActionDto) {
        this.userThreadActionDto = userThreadActionDto;
    }

    public UserGameActionDto getUserGameActionDto() {
        return userGameActionDto;
    }

    public void setUserGameActionDto(UserGameActionDto userGameActionDto) {
        this.userGameActionDto = userGameActionDto;
    }

    public UserPostActionDto getUserPostActionDto() {
        return userPostActionDto;
    }

    public void setUserPostActionDto(UserPostActionDto userPostActionDto) {
        this.userPostActionDto = userPostActionDto;
    }
}
