/*
 * A Parcelable list of pictures with the index to open on, handed to the gallery; its Creator also
 * builds one from address strings.
 */
package com.oplus.games.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures the gallery shows and the one it opens on.
 */
public class GalleryBean implements Parcelable {
    private final ArrayList<PicBean> pics;
    private int index;

    public GalleryBean(List<PicBean> pics, int index) {
        // Copies the given list, so later changes to the caller's list do not reach it; a null
        // list throws here.
        this.pics = new ArrayList<>(pics);
        this.index = index;
    }

    /**
     * Returns the internal list itself, so edits made through it change this bean.
     */
    public List<PicBean> getPics() {
        return pics;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The index is not checked against the size of the list.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads these back in the same order: the list first, then the index.
        dest.writeTypedList(pics);
        dest.writeInt(index);
    }

    public static final Creator CREATOR = new Creator();

    public static class Creator implements Parcelable.Creator<GalleryBean> {

        /**
         * The pictures at these addresses (blank ones left out), opened on the first.
         */
        public GalleryBean fromList(List<String> urls) {
            ArrayList<PicBean> pics = new ArrayList<>();
            if (urls != null) {
                for (String url : urls) {
                    // Null and whitespace-only entries are skipped: ["a", " ", null] gives one
                    // picture.
                    if (url != null && !url.trim().isEmpty()) {
                        pics.add(PicBean.of(url));
                    }
                }
            }
            return new GalleryBean(pics, 0);
        }

        public GalleryBean fromUrls(List<String> urls) {
            return fromList(urls);
        }

        public GalleryBean fromUrl(String url) {
            // A null address is dropped by fromList, which gives an empty gallery.
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            return fromList(urls);
        }

        @Override
        public GalleryBean createFromParcel(Parcel in) {
            ArrayList<PicBean> pics = in.createTypedArrayList(PicBean.CREATOR);
            return new GalleryBean(pics, in.readInt());
        }

        @Override
        public GalleryBean[] newArray(int size) {
            return new GalleryBean[size];
        }
    }
}
