/*
 * Holds a rectangle as edge coordinates plus a fixed flag; width and height are derived from the
 * edges, and all five fields count for equality.
 */
package com.heytap.miniplayer.video.bean;

import java.util.Locale;

/**
 * Position and size of a video region.
 */
public class VideoRect {

    /** 左边距 */
    public int left;
    /** 上边距 */
    public int top;
    /** 右边距 */
    public int right;
    /** 下边距 */
    public int bottom;
    public boolean fixed = false;

    public int getHeight() {
        // For example, top 100 and bottom 400 give 300. Edges in the wrong order give a negative
        // result.
        return bottom - top;
    }

    public int getWidth() {
        return right - left;
    }

    /**
     * Copies all five fields from src, which must not be null.
     */
    public void copyFrom(VideoRect src) {
        this.left = src.left;
        this.top = src.top;
        this.right = src.right;
        this.bottom = src.bottom;
        this.fixed = src.fixed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof VideoRect)) {
            return false;
        }
        VideoRect rect = (VideoRect) other;
        // Compares all five fields, so two rectangles with the same edges but different fixed
        // flags are unequal.
        return left == rect.left && top == rect.top
                && right == rect.right && bottom == rect.bottom
                && fixed == rect.fixed;
    }

    @Override
    public int hashCode() {
        // Mixes the same five fields as equals, keeping equal rectangles on equal hashes.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        result = 31 * result + (fixed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "VideoRect: [%d, %d, %d, %d], fixed: %b",
                left, top, right, bottom, fixed);
    }
}
