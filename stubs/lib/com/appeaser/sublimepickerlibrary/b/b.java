// Stand-in for the unserved sublimepicker library (helpers.SublimeOptions, under the name the app uses).
package com.appeaser.sublimepickerlibrary.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which pickers the dialog shows; goes into the dialog's arguments as "SUBLIME_OPTIONS".
 */
public class b implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 1;

    private int displayOptions;

    public b() {
    }

    public b a(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public boolean isDatePickerActive() {
        return (displayOptions & ACTIVATE_DATE_PICKER) != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayOptions);
    }

    public static final Creator<b> CREATOR = new Creator<b>() {
        @Override
        public b createFromParcel(Parcel in) {
            return new b().a(in.readInt());
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
        }
    };
}
