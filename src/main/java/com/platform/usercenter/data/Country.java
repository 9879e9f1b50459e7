/*
 * Holds a country's name, language and mobile prefix as plain public fields, and can be passed
 * between Android components as a Parcelable. A Parcel round trip writes the three strings in
 * order and reads them back through the protected constructor, which CREATOR calls.
 */
package com.platform.usercenter.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Holds name, language and mobile prefix of a country.
 */
public class Country implements Parcelable {
    public String name;
    public String language;
    public String mobilePrefix;

    public Country(String name, String language, String mobilePrefix) {
        this.name = name;
        this.language = language;
        this.mobilePrefix = mobilePrefix;
    }

    /** A copy of country; all null for null (a group header has no country). */
    public Country(Country country) {
        this(country == null ? null : country.name, country == null ? null : country.language,
                country == null ? null : country.mobilePrefix);
    }

    @NonNull
    @Override
    public String toString() {
        return "Country{" +
                "name='" + name + '\'' +
                ", language='" + language + '\'' +
                ", mobilePrefix='" + mobilePrefix + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of name, language, mobilePrefix must match the read order in the Parcel
        // constructor, or values would land in the wrong fields.
        dest.writeString(this.name);
        dest.writeString(this.language);
        dest.writeString(this.mobilePrefix);
    }

    /**
     * Used only by CREATOR; it reads the strings in the same order writeToParcel wrote them.
     */
    protected Country(Parcel in) {
        this.name = in.readString();
        this.language = in.readString();
        this.mobilePrefix = in.readString();
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            // Returns an array of null slots, which the framework then fills.
            return new Country[size];
        }
    };
}
