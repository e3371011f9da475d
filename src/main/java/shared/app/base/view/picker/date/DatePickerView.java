/*
 * Wraps the platform DatePickerDialog. A DatePickerBuilder gathers the context, listener, start
 * date and optional end date, and build passes it to the constructor. The constructor seeds the
 * dialog's year, month and day from the start date and sets the picker's max date.
 */
package shared.app.base.view.picker.date;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a day, starting on the builder's date and no later than its end date; the chosen day
 * (at 00:00) goes to the listener.
 */
public class DatePickerView extends DatePickerDialog {

    public interface OnDateSelectListener {
        void onDateSelect(Date date);
    }

    public static class DatePickerBuilder {
        public final Context context;
        public final OnDateSelectListener listener;
        /**
         * Defaults to the current moment when the builder is made; only its year, month and day
         * are read.
         */
        public Calendar date = Calendar.getInstance();
        /**
         * Null leaves the picker with no upper bound.
         */
        public Calendar endDate;

        public DatePickerBuilder(Context context, OnDateSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public DatePickerView build() {
            return new DatePickerView(this);
        }
    }

    public DatePickerView(final DatePickerBuilder builder) {
        super(builder.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear zeroes every field, so only the picked date is set afterwards and the time is
            // midnight in the default time zone.
            picked.clear();
            // The month stays 0-based, as the picker reports it: month 0 and day 5 mean 5 January.
            picked.set(year, month, day);
            builder.listener.onDateSelect(picked.getTime());
        }, builder.date.get(Calendar.YEAR), builder.date.get(Calendar.MONTH), builder.date.get(Calendar.DAY_OF_MONTH));
        if (builder.endDate != null) {
            // The end moment in milliseconds becomes the picker's latest selectable date.
            getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
    }
}
