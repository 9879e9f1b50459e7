package com.oplus.games.mygames.entity;

/**
 * One bar of a play-time histogram: its axis label, its value in milliseconds, whether it is
 * highlighted, and the start time, time text and duration text shown when it is selected.
 */
public class HistogramData {
    private final String label;
    private final long histogramValue;
    private boolean highlight;
    private long time;
    private String timeStr;
    private String durationStr;

    public HistogramData(String label, long histogramValue, boolean highlight) {
        this.label = label;
        this.histogramValue = histogramValue;
        this.highlight = highlight;
    }

    public String getLabel() { return label; }
    public long getHistogramValue() { return histogramValue; }
    public boolean isHighlight() { return highlight; }
    public void setHighlight(boolean highlight) { this.highlight = highlight; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getTimeStr() { return timeStr; }
    public void setTimeStr(String timeStr) { this.timeStr = timeStr; }
    public String getDurationStr() { return durationStr; }
    public void setDurationStr(String durationStr) { this.durationStr = durationStr; }
}
