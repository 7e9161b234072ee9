// Stand-in for the unserved sublimepicker library (datepicker.SelectedDate, under the name the app uses).
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/**
 * The day picked in the dialog.
 */
public class b {
    private final Calendar date;

    public b(Calendar date) {
        this.date = date;
    }

    public Calendar d() {
        return date;
    }
}
