/*
 * Wraps a SublimePicker in a support DialogFragment. onCreateView builds the picker from the
 * SublimeOptions parcel stored under the argument key "SUBLIME_OPTIONS" and hands it the private
 * listener. That listener passes a cancel, or a picked date, time and recurrence, on to whichever
 * Callback was set, then dismisses the dialog either way. setCallback should be called before the
 * user can act: with no callback the dialog still closes but the result is dropped.
 */
package id.go.callelin.bkd.simoker.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListener;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * A dialog holding a SublimePicker set up by the SublimeOptions in the argument
 * "SUBLIME_OPTIONS"; the picked date (or range) goes to the Callback, and the dialog closes.
 */
public class SublimePickerFragment extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    /**
     * Held only in this instance and not kept in saved state, so a fragment re-created by the
     * framework has no callback until setCallback is called again.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Turns the library's listener calls into Callback calls, dropping the SublimePicker argument
     * the library passes.
     */
    private final SublimeListener mListener = new SublimeListener() {
        @Override
        public void onCancelled() {
            if (mCallback != null) {
                mCallback.onCancelled();
            }
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            if (mCallback != null) {
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption,
                        recurrenceRule);
            }
            dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        SublimePicker picker = new SublimePicker(getActivity());
        // The arguments must be set before the view is created; if getArguments() returns null,
        // this line throws a NullPointerException.
        SublimeOptions options = getArguments().getParcelable("SUBLIME_OPTIONS");
        picker.initializePicker(options, mListener);
        return picker;
    }
}
