package com.oplus.games.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the gallery: its full-size address, a smaller one shown while the full one
 * loads (blank when there is none), and whether it is a file on the device.
 */
public class PicBean implements Parcelable {
    private final String imageUrl;
    private final String normalUrl;
    private final boolean local;

    public PicBean(String imageUrl, String normalUrl, boolean local) {
        this.imageUrl = imageUrl;
        this.normalUrl = normalUrl;
        this.local = local;
    }

    /** The picture at [url]; a file:// or absolute path is a local one. */
    public static PicBean of(String url) {
        return new PicBean(url, "", url.startsWith("file://") || url.startsWith("/"));
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNormalUrl() {
        return normalUrl;
    }

    public boolean isLocal() {
        return local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(normalUrl);
        dest.writeInt(local ? 1 : 0);
    }

    public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
        @Override
        public PicBean createFromParcel(Parcel in) {
            return new PicBean(in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public PicBean[] newArray(int size) {
            return new PicBean[size];
        }
    };
}
