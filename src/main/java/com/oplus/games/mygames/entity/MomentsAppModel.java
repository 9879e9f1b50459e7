/*
 * Carries a package name and label between pages by parceling: writeToParcel writes them, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.oplus.games.mygames.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A game whose moments (screenshots, recordings) can be shared; passed to the moments pages in an intent. */
public class MomentsAppModel implements Parcelable {
    private String pkgName;
    private String label;

    public MomentsAppModel() {
    }

    public MomentsAppModel(String pkgName, String label) {
        this.pkgName = pkgName;
        this.label = label;
    }

    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    protected MomentsAppModel(Parcel in) {
        pkgName = in.readString();
        label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping these
        // lines alone would hand the label back as the package name.
        dest.writeString(pkgName);
        dest.writeString(label);
    }

    @Override
    public int describeContents() {
        // 0 because only strings are written, no file descriptors.
        return 0;
    }

    public static final Creator<MomentsAppModel> CREATOR = new Creator<MomentsAppModel>() {
        @Override
        public MomentsAppModel createFromParcel(Parcel in) {
            return new MomentsAppModel(in);
        }

        @Override
        public MomentsAppModel[] newArray(int size) {
            return new MomentsAppModel[size];
        }
    };
}
