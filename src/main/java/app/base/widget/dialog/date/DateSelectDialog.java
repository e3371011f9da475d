/*
 * Opens a date picker on today's date and hands the confirmed day to the listener as a Date.
 */
package app.base.widget.dialog.date;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择对话框：从今天开始，确定时报告所选日期（当天零点）
 */
public class DateSelectDialog extends DatePickerDialog {

    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    public DateSelectDialog(Context context, DateSelectListener listener) {
        super(context, (view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            // Clearing drops the current time of day, so the reported Date falls at midnight of
            // the picked day.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            listener.onDateSelected(calendar.getTime());
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }
}
