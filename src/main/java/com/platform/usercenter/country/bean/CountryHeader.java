/*
 * A Country entry for the picker list that can also act as a section header, carrying a header
 * label and an isHeader flag. As a Parcelable, writeToParcel writes name, language and
 * mobilePrefix, then header and isHeader. The Parcel constructor lets the Country constructor read
 * what comes before header and isHeader, so both sides must keep this order.
 */
package com.platform.usercenter.country.bean;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.platform.usercenter.data.Country;

import java.util.Objects;

public class CountryHeader extends Country {

    public String header;
    public boolean isHeader;
    public static final Parcelable.Creator<CountryHeader> CREATOR = new Parcelable.Creator<CountryHeader>() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.Q)
        public CountryHeader createFromParcel(Parcel in) {
            return new CountryHeader(in);
        }

        @Override
        public CountryHeader[] newArray(int size) {
            return new CountryHeader[size];
        }
    };

    public CountryHeader(Country country, boolean isHeader, String header) {
        super(country);
        this.isHeader = isHeader;
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CountryHeader that = (CountryHeader) o;
        // Compares isHeader, header and name. hashCode uses only the first two, which keeps it
        // consistent, since equal objects always share those two values.
        return isHeader == that.isHeader &&
                Objects.equals(header, that.header) && that.name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isHeader, header);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(language);
        dest.writeString(mobilePrefix);
        dest.writeString(header);
        // writeBoolean and readBoolean need API level 29, which is why these members carry
        // RequiresApi.
        dest.writeBoolean(isHeader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    protected CountryHeader(Parcel in) {
        super(in);
        header = in.readString();
        isHeader = in.readBoolean();
    }


}
