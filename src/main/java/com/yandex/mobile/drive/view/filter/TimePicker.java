/*
 * Two wheel pickers, hours 0 to 5 and minutes in quarter hours, combine into one duration in
 * seconds. Each wheel's change action stores its index in the view and passes hourIndex*3600 +
 * minuteIndex*900 to onChanged, which does nothing until a callback is set. setTimeSeconds goes
 * the other way, turning seconds into wheel indexes. The change actions hold the view weakly, so
 * they stop acting once it is collected.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;


import com.yandex.mobile.drive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;

public final class TimePicker extends ConstraintLayout {
    public final Infinite minutesPicker;
    public final Infinite hoursPicker;
    /**
     * Receives the picked duration in seconds.
     */
    public Function1<? super Integer,Unit> onChanged;
    public final Infinite.Item[] minuteItems = new Infinite.Item[]{new Infinite.Item('0' + "0", true), new Infinite.Item("15", true), new Infinite.Item("30", true),  new Infinite.Item("45", true)};
    public final Infinite.Item[] hourItems = new Infinite.Item[]{new Infinite.Item("0", true), new Infinite.Item("1", true), new Infinite.Item("2", true), new Infinite.Item("3", true), new Infinite.Item("4", true), new Infinite.Item("5", true)};
    /**
     * Indexes read by the change action; the wheel not being turned adds its stored index,
     * starting at hour 2 and minute 0.
     */
    public int minuteIndex;
    public int hourIndex = 2;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_time_picker, this);

        View v = this.findViewById(R.id.wait_mins);
        this.minutesPicker = (Infinite) v;
        v = this.findViewById(R.id.wait_hours);
        this.hoursPicker = (Infinite) v;
        this.onChanged = EmptyTimeCallback.INSTANCE;

        final WeakReference<TimePicker> weakThis = new WeakReference<TimePicker>(this);

        hoursPicker .setItems(hourItems);
        minutesPicker.setItems(minuteItems);

        minutesPicker.setOnChanged( new TimePickerChangeAction(0, weakThis));

        hoursPicker.setOnChanged( new TimePickerChangeAction(1, weakThis));
    }

    public static final Infinite.Item[] getMinuteItems(TimePicker timePicker) {
        return timePicker.minuteItems;
    }

    public static final int getHourIndex(TimePicker timePicker) {
        return timePicker.hourIndex;
    }

    public static final void setMinuteIndex(TimePicker timePicker, int index) {
        timePicker.minuteIndex = index;
    }

    public static final int getMinuteIndex(TimePicker timePicker) {
        return timePicker.minuteIndex;
    }

    public static final void setHourIndex(TimePicker timePicker, int index) {
        timePicker.hourIndex = index;
    }

    public static final Infinite getMinutesPicker(TimePicker timePicker) {
        return timePicker.minutesPicker;
    }

    /**
     * Splits seconds into whole hours and quarter-hour steps, rounding down: 5400 gives hour 1 and
     * minute index 2; 1000 gives hour 0 and minute index 1, because 16 minutes drop to 15.
     */
    public final void setTimeSeconds(int seconds) {
        int hourRest = seconds % 3600;
        this.hoursPicker.setIndex((seconds - hourRest) / 3600);
        int minutes = hourRest / 60;
        this.minutesPicker.setIndex((minutes - minutes % 15) / 15);
    }

    @SuppressWarnings("unchecked")
    public final Function1<Integer,Unit> getOnChanged() {
        return (Function1<Integer,Unit>) this.onChanged;
    }

    public final void setOnChanged(Function1<? super Integer,Unit> onChanged) {
        this.onChanged = onChanged;
    }

    /** Until setOnChanged gives one, a change of the time tells no one. */
    public static final class EmptyTimeCallback extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Integer, Unit> {
        public static final EmptyTimeCallback INSTANCE = new EmptyTimeCallback();

        public EmptyTimeCallback() {
            // Arity 1, for the single seconds argument.
            super(1);
        }

        @Override
        public Unit invoke(Integer seconds) {
            return Unit.INSTANCE;
        }
    }

    /**
     * A turn of the minutes (kind 0, in 15-minute steps) or hours (kind 1) wheel: stores the new index and
     * hands the picked time, in seconds (as setTimeSeconds takes it), to onChanged, while the view lives.
     */
    public static final class TimePickerChangeAction extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Integer, Unit> {
        public final int kind;
        public final WeakReference<TimePicker> viewRef;

        public TimePickerChangeAction(int kind, WeakReference<TimePicker> viewRef) {
            super(1);
            this.kind = kind;
            this.viewRef = viewRef;
        }

        @Override
        public Unit invoke(Integer index) {
            TimePicker picker = this.viewRef.get();
            if (picker != null) {
                if (this.kind == 0) {
                    setMinuteIndex(picker, index);
                } else {
                    setHourIndex(picker, index);
                }
                // Hour index 2 and minute index 1 give 7200 + 900 = 8100 seconds.
                picker.onChanged.invoke(getHourIndex(picker) * 3600 + getMinuteIndex(picker) * 15 * 60);
            }
            return Unit.INSTANCE;
        }
    }
}
