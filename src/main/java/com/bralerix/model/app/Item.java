/*
 * Key and package name of a theme, parcelled as two strings in a fixed order so it can be put into
 * intent extras.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

// A theme card handed to the detail page.
public class Item implements Parcelable {
    public String key, pkgName;

    public Item(String key, String pkgName) {
        this.key = key;
        this.pkgName = pkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes key, which
            // matches the write order.
            return new Item(in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
