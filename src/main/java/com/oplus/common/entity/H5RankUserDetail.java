/*
 * Mutable record of one user's row in a rank list: position number, user ID, avatar string,
 * nickname and score. The constructor sets all five together and setters change them one at a
 * time. No field is checked, so nulls and any int or long values pass through unchanged.
 */
package com.oplus.common.entity;

public class H5RankUserDetail {

    private int num;
    private String userId;
    private String avatar;
    //用户昵称
    private String userName;
    /**
     * Held as a long, so scores beyond the int range are kept without overflow.
     */
    private long score;

    public H5RankUserDetail(int num, String userId, String avatarUrl,
                            String userName, long score) {
        this.num = num;
        this.userId = userId;
        // The constructor's avatarUrl argument is stored in the avatar field that getAvatar
        // returns.
        this.avatar = avatarUrl;
        this.userName = userName;
        this.score = score;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getNum() {
        return num;
    }

    public long getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatarUrl) {
        this.avatar = avatarUrl;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "H5RankUserDetail{" +
                "num=" + num +
                ", userId='" + userId + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userName='" + userName + '\'' +
                ", score=" + score +
                '}';
    }
}
