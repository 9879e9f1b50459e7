/*
 * Carries four yes/no results of a sign-in after an expired token across a Parcel. writeToParcel
 * writes each flag as one byte, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

/** How a sign-in after an expired token ended: signed in again, or left and how. */
public class TokenInvalidBean implements Parcelable {
    public final boolean mVerification;
    public final boolean mIsOpenFindPhone;
    public final boolean mIsLogout;
    public final boolean mIsClean;

    public TokenInvalidBean(boolean verification, boolean isOpenFindPhone, boolean isLogout, boolean isClean) {
        mVerification = verification;
        mIsOpenFindPhone = isOpenFindPhone;
        mIsLogout = isLogout;
        mIsClean = isClean;
    }

    protected TokenInvalidBean(Parcel in) {
        // Reads the bytes in the order writeToParcel writes them, and any non-zero byte counts as
        // true. Changing the order on one side only would shift every later flag.
        this(in.readByte() != 0, in.readByte() != 0, in.readByte() != 0, in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 for true and 0 for false. The order of these four writes is the layout that the
        // Parcel constructor relies on.
        dest.writeByte((byte) (mVerification ? 1 : 0));
        dest.writeByte((byte) (mIsOpenFindPhone ? 1 : 0));
        dest.writeByte((byte) (mIsLogout ? 1 : 0));
        dest.writeByte((byte) (mIsClean ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this static field to rebuild the bean from a Parcel, so unparcelling fails
     * without it.
     */
    public static final Creator<TokenInvalidBean> CREATOR = new Creator<TokenInvalidBean>() {
        @Override
        public TokenInvalidBean createFromParcel(Parcel in) {
            return new TokenInvalidBean(in);
        }

        @Override
        public TokenInvalidBean[] newArray(int size) {
            return new TokenInvalidBean[size];
        }
    };
}
