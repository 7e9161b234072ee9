// Stand-in for the unserved sublimepicker library (datepicker.SelectedDate).
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/**
 * The day picked in the dialog.
 */
public class SelectedDate {
    private final Calendar date;

    public SelectedDate(Calendar date) {
        this.date = date;
    }

    public Calendar getStartDate() {
        return date;
    }
}
