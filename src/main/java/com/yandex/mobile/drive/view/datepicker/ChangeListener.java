/*
 * Shared change callback for both time wheels, switched on type: 0 stores the quarter-hour index
 * and reports the total duration in seconds, and 1 stores the hour index and toggles the first
 * minute item. The picker is reached through a weak reference, so the callback does not keep it
 * alive; once it is collected, calls only return Unit. Any other type throws a
 * NullPointerException.
 */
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

    public ChangeListener(int type, Object weakReference) {
        super(1);
        this.type = type;
        this.pickerRef = weakReference;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            int hourIndex = ((Number) obj).intValue();
            TimePicker timePicker = (TimePicker) ((WeakReference) pickerRef).get();
            if (timePicker != null) {
                timePicker.hours = hourIndex;
                // With hour index 0 the first minute item is disabled, so a zero duration cannot
                // be selected.
                TimePicker.getMinuteItems(timePicker)[0].setEnabled(hourIndex != 0);
                timePicker.minutesPicker.setItems(TimePicker.getMinuteItems(timePicker));
            }
            return Unit.INSTANCE;
        }
        int minuteIndex = ((Number) obj).intValue();
        TimePicker timePicker = (TimePicker) ((WeakReference) pickerRef).get();
        if (timePicker != null) {
            timePicker.minutes = minuteIndex;
            // The minute index counts quarter hours and is added to the stored hours; minute index
            // 2 with hour index 1 gives 1800 + 3600 = 5400 seconds.
            timePicker.getOnChanged().invoke(Long.valueOf((TimeUnit.MINUTES.toSeconds(timePicker.minutes * 15L) + TimeUnit.HOURS.toSeconds((long) timePicker.hours))));
        }
        return Unit.INSTANCE;
    }
}
