// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), which no registry here serves: the
// platform's DatePicker in spinner mode for the start date, a second one for the end date when the
// options ask for a range, both on today, and a row of buttons to set or cancel.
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
        DatePicker start = today();
        DatePicker end = today();
        addView(start);
        if (options.canPickDateRange()) {
            addView(end);
        }
        Button set = new Button(getContext());
        set.setText("OK");
        set.setOnClickListener(v -> {
            Calendar startDate = date(start);
            Calendar endDate = options.canPickDateRange() ? date(end) : startDate;
            // Hour and minute are always 0 and the recurrence never repeats, because this stub
            // shows neither a time picker nor a recurrence picker, which SublimePicker can offer.
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(startDate, endDate), 0, 0,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        Button cancel = new Button(getContext());
        cancel.setText("Batal");
        cancel.setOnClickListener(v -> listener.onCancelled());
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(set, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(buttons);
    }

    private DatePicker today() {
        DatePicker picker = new DatePicker(getContext(), null, 0, android.R.style.Widget_DatePicker);
        Calendar now = Calendar.getInstance();
        picker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return picker;
    }

    private static Calendar date(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar;
    }
}
