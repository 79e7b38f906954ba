package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Designer implements Parcelable {
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            Designer d = new Designer();
            d.name = in.readString();
            return d;
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}
