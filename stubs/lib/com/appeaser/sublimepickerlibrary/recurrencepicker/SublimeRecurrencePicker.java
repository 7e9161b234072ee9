// Stand-in for the unserved sublimepicker library (recurrencepicker.SublimeRecurrencePicker).
package com.appeaser.sublimepickerlibrary.recurrencepicker;

/**
 * Only its nested type is used by the app, as a callback parameter that is always null.
 */
public final class SublimeRecurrencePicker {
    private SublimeRecurrencePicker() {
    }

    public enum RecurrenceOption {
    }
}
