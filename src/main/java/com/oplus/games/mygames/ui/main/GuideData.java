/*
 * Holds one guide page's image, title and subtitle; GuideActivity fills these through the setters
 * and passes a list of them to GuidePageAdapter.
 */
package com.oplus.games.mygames.ui.main;

import android.graphics.Bitmap;

public class GuideData {

    private Bitmap bitmap;
    private String title;
    private String subTitle;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The bitmap is printed through its own toString, so log output shows the object rather than
     * pixel data.
     */
    @Override
    public String toString() {
        return "GuideData{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", bitmap=" + bitmap +
                '}';
    }
}
