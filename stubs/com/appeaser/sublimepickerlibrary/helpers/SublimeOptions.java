// Stand-in for SublimePicker's options (see SublimePicker): whether a range may be picked, and which
// picker shows; parcelable, as fragment arguments need.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public class SublimeOptions implements Parcelable {
    /**
     * Only the date picker exists here; SublimePicker's options also include time and recurrence
     * pickers.
     */
    public enum Picker {
        DATE_PICKER
    }

    private boolean canPickDateRange;
    private Picker pickerToShow = Picker.DATE_PICKER;

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public boolean canPickDateRange() {
        return canPickDateRange;
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        this.pickerToShow = picker;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(canPickDateRange ? 1 : 0);
        dest.writeString(pickerToShow.name());
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions().setCanPickDateRange(in.readInt() == 1)
                    .setPickerToShow(Picker.valueOf(in.readString()));
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
