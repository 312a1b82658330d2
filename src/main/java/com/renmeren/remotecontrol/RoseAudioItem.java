/*
 * Carries an audio item's title and location across a Binder. writeToParcel writes the two strings
 * in order, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.renmeren.remotecontrol;

import android.os.Parcel;
import android.os.Parcelable;

/** An audio item as IRoseAudioCallback carries it: its title and its location. */
public class RoseAudioItem implements Parcelable {
    public final String title;
    public final String location;

    public RoseAudioItem(String title, String location) {
        this.title = title;
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(location);
    }

    public static final Creator<RoseAudioItem> CREATOR = new Creator<RoseAudioItem>() {
        @Override
        public RoseAudioItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString is the title and the
            // second is the location.
            return new RoseAudioItem(in.readString(), in.readString());
        }

        @Override
        public RoseAudioItem[] newArray(int size) {
            return new RoseAudioItem[size];
        }
    };
}
