// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), which no registry here serves: the
// platform's DatePicker for the start date, a second one for the end date when the options ask for a
// range, and buttons to set or cancel.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListener;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {
    public SublimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options, SublimeListener listener) {
        removeAllViews();
        DatePicker start = new DatePicker(getContext());
        DatePicker end = new DatePicker(getContext());
        addView(start);
        if (options.canPickDateRange()) {
            addView(end);
        }
        Button set = new Button(getContext());
        set.setText("OK");
        set.setOnClickListener(v -> {
            Calendar startDate = date(start);
            Calendar endDate = options.canPickDateRange() ? date(end) : startDate;
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(startDate, endDate), 0, 0,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        Button cancel = new Button(getContext());
        cancel.setText("Batal");
        cancel.setOnClickListener(v -> listener.onCancelled());
        addView(set);
        addView(cancel);
    }

    private static Calendar date(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar;
    }
}
