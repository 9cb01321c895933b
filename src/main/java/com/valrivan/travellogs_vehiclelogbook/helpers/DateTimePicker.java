package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Picks a date and then a time, as ExpenseDetailsActivity does, starting from the given date. The
 * listener gets the chosen minute only once the time is set; cancelling either dialog changes
 * nothing.
 */
public class DateTimePicker {

    public interface OnDateTimeSetListener {
        void onDateTimeSet(Date date);
    }

    public static void show(final Context context, Date initial, final OnDateTimeSetListener listener) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(initial);
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        calendar.set(year, monthOfYear, dayOfMonth, hour, minute, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        listener.onDateTimeSet(calendar.getTime());
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Day, abbreviated month, year, 12-hour time and AM/PM, as ExpenseDetailsActivity shows dates.
     */
    public static String format(Date date) {
        return new SimpleDateFormat("dd MMM yyyy h:mma").format(date);
    }
}
