package com.evvirio.sjr.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * 日期选择对话框. Shows the pickers that the "SUBLIME_OPTIONS" argument asks for (the app only asks
 * for the date picker), then hands the picked day, or the cancel, to the callback.
 */
public class DatePickerDialog extends DialogFragment {

    private DatePickerCallback callback;

    /**
     * Callers override one cancel method and one date method; each group is called as a whole.
     */
    public abstract static class DatePickerCallback {
        public void onCancel() {
        }

        public void onCancelled() {
        }

        public void onDateSet(SelectedDate selectedDate, int hourOfDay, int minute,
                              SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
        }

        public void onDateSelected(SelectedDate selectedDate, int hourOfDay, int minute,
                                   SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
        }

        public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
        }
    }

    public void setCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SublimeOptions options = getArguments().getParcelable("SUBLIME_OPTIONS");
        final DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setVisibility(options.isDatePickerActive() ? View.VISIBLE : View.GONE);
        return new AlertDialog.Builder(getActivity())
                .setView(datePicker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 只选日期: the time of the picked day is 00:00
                        Calendar cal = Calendar.getInstance();
                        cal.clear();
                        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        dateSet(new SelectedDate(cal));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelled();
                    }
                })
                .create();
    }

    /**
     * Back key or a tap outside the dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled();
    }

    // A dialog the system re-created after a restart has no callback.
    private void dateSet(SelectedDate selectedDate) {
        if (callback != null) {
            callback.onDateSet(selectedDate, 0, 0, null, null);
            callback.onDateSelected(selectedDate, 0, 0, null, null);
            callback.onDateTimeRecurrenceSet(selectedDate, 0, 0, null, null);
        }
    }

    private void cancelled() {
        if (callback != null) {
            callback.onCancel();
            callback.onCancelled();
        }
    }
}
