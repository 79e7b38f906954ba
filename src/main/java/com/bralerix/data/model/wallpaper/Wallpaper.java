/*
 * Carries one wallpaper between the API, lists and activities. Gson fills the fields, and the
 * parcel form lets it travel as an intent extra or a fragment argument. The parcel keeps five
 * values in a fixed order, so writeToParcel and createFromParcel must always change together.
 */
package com.bralerix.data.model.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

// Gson model of a wallpaper from the API.
public final class Wallpaper implements Parcelable {
    public String key;
    public String thumb_url;
    /**
     * Starts non-null, so a new Wallpaper built by createFromParcel has a content object to fill.
     */
    public WallpaperContent content = new WallpaperContent();
    public Author author;
    public boolean locked;

    public WallpaperContent getContent() {
        return content;
    }

    public String getThumbUrl() {
        return thumb_url;
    }

    public Author getAuthor() {
        return author;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(thumb_url);
        out.writeString(content.image_url);
        // A missing author is written as a null string, which the reader turns back into a null
        // author.
        out.writeString(author == null ? null : author.name);
        out.writeInt(locked ? 1 : 0);
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            Wallpaper w = new Wallpaper();
            w.key = in.readString();
            w.thumb_url = in.readString();
            w.content.image_url = in.readString();
            String name = in.readString();
            if (name != null) {
                w.author = new Author();
                w.author.name = name;
            }
            w.locked = in.readInt() == 1;
            return w;
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}
