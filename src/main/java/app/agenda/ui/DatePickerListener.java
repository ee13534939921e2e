/*
 * Receives the date chosen in a DatePickerDialog and writes it into one EditText as zero-padded
 * dd/MM/yyyy text, the same pattern the list and save code parse back.
 */
package app.agenda.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final EditText dateField;

    public DatePickerListener(EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
        int day = dayOfMonth;
        // The picker reports months starting at 0
        int month = monthOfYear + 1;
        // Day 5 prints as 05, so the day and month always take two digits and the year takes four.
        String date = String.format(Locale.getDefault(), "%02d/%02d/%04d", day, month, year);
        dateField.setText(date);
    }
}
