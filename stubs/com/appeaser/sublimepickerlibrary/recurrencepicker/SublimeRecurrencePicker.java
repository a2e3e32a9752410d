// Stand-in for SublimePicker's recurrence picker (see SublimePicker): only its option type is used.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}
