package com.oplus.games.mygames.entity;

import java.util.List;

/**
 * What a histogram view draws: its bars, the value of the axis top, the axis labels from the top
 * down, and the total that the chart sums up (as milliseconds, and as whole hours or minutes).
 */
public class HistogramViewData {
    private List<HistogramData> histogramDatas;
    private long maxHistogramValue;
    private String[] rightTextArray;
    private long totalDurationTimeMillis;
    private float totalDurationHours;
    private int totalDurationMinutes;

    public List<HistogramData> getHistogramDatas() { return histogramDatas; }
    public void setHistogramDatas(List<HistogramData> datas) { this.histogramDatas = datas; }
    public long getMaxHistogramValue() { return maxHistogramValue; }
    public void setMaxHistogramValue(long value) { this.maxHistogramValue = value; }
    public String[] getRightTextArray() { return rightTextArray; }
    public void setRightTextArray(String[] array) { this.rightTextArray = array; }
    public long getTotalDurationTimeMillis() { return totalDurationTimeMillis; }
    public void setTotalDurationTimeMillis(long millis) { this.totalDurationTimeMillis = millis; }
    public float getTotalDurationHours() { return totalDurationHours; }
    public void setTotalDurationHours(float hours) { this.totalDurationHours = hours; }
    public int getTotalDurationMinutes() { return totalDurationMinutes; }
    public void setTotalDurationMinutes(int minutes) { this.totalDurationMinutes = minutes; }
}
