// Stand-in for the unserved sublimepicker library (helpers.SublimeOptions).
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which pickers the dialog shows; goes into the dialog's arguments as "SUBLIME_OPTIONS".
 */
public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 1;

    private int displayOptions;

    public SublimeOptions() {
    }

    /**
     * Any int is accepted here, whereas the library's setDisplayOptions rejects an invalid flag
     * combination with an IllegalArgumentException.
     */
    public SublimeOptions setDisplayOptions(int displayOptions) {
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

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions().setDisplayOptions(in.readInt());
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
