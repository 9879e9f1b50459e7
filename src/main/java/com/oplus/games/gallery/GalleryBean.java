package com.oplus.games.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the gallery shows and the one it opens on.
 */
public class GalleryBean implements Parcelable {
    private final ArrayList<String> pics;
    private int index;

    public GalleryBean(List<String> pics, int index) {
        this.pics = new ArrayList<>(pics);
        this.index = index;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(pics);
        dest.writeInt(index);
    }

    public static final Creator CREATOR = new Creator();

    public static class Creator implements Parcelable.Creator<GalleryBean> {

        /**
         * The pictures, opened on the first.
         */
        public GalleryBean fromList(List<String> pics) {
            return new GalleryBean(pics, 0);
        }

        @Override
        public GalleryBean createFromParcel(Parcel in) {
            ArrayList<String> pics = new ArrayList<>();
            in.readStringList(pics);
            return new GalleryBean(pics, in.readInt());
        }

        @Override
        public GalleryBean[] newArray(int size) {
            return new GalleryBean[size];
        }
    }
}
