package com.heytap.global.community.dto.res.startup;

import com.heytap.global.community.dto.res.ThreadDto;

/** Stand-in for the maker's server model (StartUpShowDTO), with the fields the app reads and writes. */
public class StartUpShowDTO implements java.io.Serializable {
    private String pkgName;
    private String score;
    private int reviewNum;
    private int scoreTrend;
    private int gradeStatus;
    private int collectStatus;
    private String iconUrl;
    private int activityState;
    private java.util.List<ThreadDto> threads;

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public int getScoreTrend() {
        return scoreTrend;
    }

    public void setScoreTrend(int scoreTrend) {
        this.scoreTrend = scoreTrend;
    }

    public int getGradeStatus() {
        return gradeStatus;
    }

    public void setGradeStatus(int gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public java.util.List<ThreadDto> getThreads() {
        return threads;
    }

    public void setThreads(java.util.List<ThreadDto> threads) {
        this.threads = threads;
    }
}
