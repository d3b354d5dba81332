package com.yandex.mobile.drive.view.datepicker;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles index changes of the minute picker (type 0) and the hour picker (type 1).
 */
public final class ChangeListener extends Lambda implements Function1 {
    public final int type;
    public final Object pickerRef;

    /**
     * type selects the branch in invoke. weakReference must be a WeakReference to a TimePicker, or
     * invoke throws ClassCastException.
     */
    public ChangeListener(int i, Object weakReference) {
        super(1);
        type = i;
        this.pickerRef = weakReference;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                // Any type other than 0 or 1 throws NullPointerException.
                throw null;
            }
            int intValue = ((Number) obj).intValue();
            TimePicker timePicker = (TimePicker) ((WeakReference) pickerRef).get();
            if (timePicker != null) {
                timePicker.hours = intValue;
                // Item "00" is enabled only while the hour index is nonzero, and the list is then
                // applied again to the minute picker.
                TimePicker.getMinuteItems(timePicker)[0].setEnabled(intValue != 0);
                timePicker.minutesPicker.setItems(TimePicker.getMinuteItems(timePicker));
            }
            return Unit.INSTANCE;
        }
        int intValue2 = ((Number) obj).intValue();
        TimePicker timePicker2 = (TimePicker) ((WeakReference) pickerRef).get();
        if (timePicker2 != null) {
            timePicker2.minutes = intValue2;
            // The value is in seconds: minute index 2 with 1 hour gives 1800 + 3600 = 5400.
            timePicker2.getOnChanged().invoke(Long.valueOf((TimeUnit.MINUTES.toSeconds(timePicker2.minutes * 15L) + TimeUnit.HOURS.toSeconds((long) timePicker2.hours))));
        }
        return Unit.INSTANCE;
    }
}
