/*
 * Carries one game of the list from loading to display, filled in steps through setters and then
 * handed to the list views. The two-argument constructor gives package and label, play time comes
 * through the time setters, and the server's score figures arrive together through setScoreData,
 * the only writer of the score, review, trend and collect fields. getAppName is the only member
 * with logic: it falls back from the stored name to the label and then to the package manager.
 */
package com.oplus.games.mygames.entity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.util.List;

/**
 * One game of the my-games list: its package, label and icons, its play-time figures, and the
 * score, review and thread data that the server gives for it.
 */
public class AppModel {
    private String pkgName;
    private String appName;
    private String label;
    private int uid;
    private Bitmap appIcon;
    private Bitmap fullIcon;
    private String iconUrl;
    private boolean parallelApp;
    private boolean alwaysFnatic;
    private boolean toInstallType;
    /**
     * Set from UsageStats.getLastTimeUsed by the community presenter, which sorts the list on it,
     * most recent first; it stays 0 for a game with no usage in the queried week.
     */
    private long lastTimeUsed;
    /**
     * Milliseconds in the foreground, summed over the week's daily usage buckets;
     * totalTimeInForegroundStr holds the same value as formatted text.
     */
    private long totalTimeInForeground;
    private String totalTimeInForegroundStr;
    private int timeInForegroundPercent;
    private float timeInForegroundHour;
    private int timeInForegroundMinutes;
    private String scoreNum;
    private int reviewNum;
    private int scoreTrend;
    private int gradeStatus;
    private int collectStatus;
    private int activityState;
    private List<AppThreadModel> appThreadModels;

    public AppModel() {
    }

    /**
     * appName is set to the label as well, so getAppName answers with the label at once and never
     * asks the package manager for models made this way, unless setAppName(null) is called later.
     */
    public AppModel(String pkgName, String label) {
        this.pkgName = pkgName;
        this.label = label;
        this.appName = label;
    }

    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    /** The name to show: the given one, else the label, else the installed package's label. */
    public String getAppName(Context context) {
        // A non-null stored name wins even when it differs from the label.
        if (appName != null) {
            return appName;
        }
        // Returns the label when there is one; with neither label nor package there is nothing to
        // look up, so the result is null.
        if (label != null || pkgName == null) {
            return label;
        }
        // Asks the package manager for the installed app's label; for a package that is not
        // installed, NameNotFoundException is caught and the package name itself is shown.
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationLabel(pm.getApplicationInfo(pkgName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return pkgName;
        }
    }
    public void setAppName(String appName) { this.appName = appName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public Bitmap getAppIcon() { return appIcon; }
    public void setAppIcon(Bitmap appIcon) { this.appIcon = appIcon; }
    public Bitmap getFullIcon() { return fullIcon; }
    public void setFullIcon(Bitmap fullIcon) { this.fullIcon = fullIcon; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public boolean isParallelApp() { return parallelApp; }
    public void setParallelApp(boolean parallelApp) { this.parallelApp = parallelApp; }
    public boolean isAlwaysFnatic() { return alwaysFnatic; }
    public void setAlwaysFnatic(boolean alwaysFnatic) { this.alwaysFnatic = alwaysFnatic; }
    public boolean isToInstallType() { return toInstallType; }
    public void setToInstallType(boolean toInstallType) { this.toInstallType = toInstallType; }
    public long getLastTimeUsed() { return lastTimeUsed; }
    public void setLastTimeUsed(long lastTimeUsed) { this.lastTimeUsed = lastTimeUsed; }
    public long getTotalTimeInForeground() { return totalTimeInForeground; }
    public void setTotalTimeInForeground(long time) { this.totalTimeInForeground = time; }
    public String getTotalTimeInForegroundStr() { return totalTimeInForegroundStr; }
    public void setTotalTimeInForegroundStr(String timeText) { this.totalTimeInForegroundStr = timeText; }
    public int getTimeInForegroundPercent() { return timeInForegroundPercent; }
    public void setTimeInForegroundPercent(int percent) { this.timeInForegroundPercent = percent; }
    public float getTimeInForegroundHour() { return timeInForegroundHour; }
    public void setTimeInForegroundHour(float hour) { this.timeInForegroundHour = hour; }
    public int getTimeInForegroundMinutes() { return timeInForegroundMinutes; }
    public void setTimeInForegroundMinutes(int minutes) { this.timeInForegroundMinutes = minutes; }
    public String getScoreNum() { return scoreNum; }
    public int getReviewNum() { return reviewNum; }
    public int getScoreTrend() { return scoreTrend; }
    public int getGradeStatus() { return gradeStatus; }
    public void setGradeStatus(int gradeStatus) { this.gradeStatus = gradeStatus; }
    public int getCollectStatus() { return collectStatus; }
    public int getActivityState() { return activityState; }
    public void setActivityState(int activityState) { this.activityState = activityState; }
    public List<AppThreadModel> getAppThreadModels() { return appThreadModels; }
    public void setAppThreadModels(List<AppThreadModel> models) { this.appThreadModels = models; }

    /**
     * Writes all server score figures in one call and also replaces iconUrl, so an icon URL set
     * earlier is overwritten by the score data's.
     */
    public void setScoreData(String scoreNum, int reviewNum, int scoreTrend, int gradeStatus,
            int collectStatus, String iconUrl) {
        this.scoreNum = scoreNum;
        this.reviewNum = reviewNum;
        this.scoreTrend = scoreTrend;
        this.gradeStatus = gradeStatus;
        this.collectStatus = collectStatus;
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        // Prints only package, label, uid and foreground time, enough to tell models apart in
        // logs.
        return "AppModel{" + pkgName + ", " + label + ", uid=" + uid + ", time=" + totalTimeInForeground + "}";
    }
}
