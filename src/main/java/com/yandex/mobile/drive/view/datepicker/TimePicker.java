package com.yandex.mobile.drive.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Picks a duration as whole hours 0 to 5 plus a quarter of an hour. The total goes to onChanged in
 * seconds.
 */
public final class TimePicker extends ConstraintLayout {

    public final Infinite minutesPicker;

    public final Infinite hoursPicker;

    @NonNull
    public Function1<? super Long, Unit> onChanged = NoOpCallback.INSTANCE;

    public final Infinite.Item minuteItems[] = new Infinite.Item[]{
            new Infinite.Item("00", true),
            new Infinite.Item("15", true),
            new Infinite.Item("30", true),
            new Infinite.Item("45", true)
    };

    public final Infinite.Item hourItems[] = new Infinite.Item[]{
            new Infinite.Item("0", true),
            new Infinite.Item("1", true),
            new Infinite.Item("2", true),
            new Infinite.Item("3", true),
            new Infinite.Item("4", true),
            new Infinite.Item("5", true)
    };

    /**
     * Index into minuteItems, not a minute count; the initial 2 stands for "30".
     */
    public int minutes = 2;

    /**
     * Index into hourItems, equal to the number of whole hours.
     */
    public int hours;

    /**
     * Use this constructor to programmatically create a view from an activity
     * with no XML attributes.
     *
     * @param context Calling context
     */
    public TimePicker(@NonNull Context context) {
        // Bit 2 of the flags makes the four-argument constructor drop attrs, so this passes null
        // attributes.
        this(context, null, 2, null);
    }

    /**
     * Use this constructor to create a view from an activity. It will be created with the
     * attributes defined on the widget in the activity XML file.
     *
     * @param context Calling context
     * @param attrs   Attributes defined on the view in XML
     */
    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater
                .from(context)
                .inflate(R.layout.view_time_picker, this);

        minutesPicker = (Infinite) findViewById(R.id.wait_mins);

        hoursPicker = (Infinite) findViewById(R.id.wait_hours);


        final TimePicker timePicker = this;
        // Listeners hold the picker only weakly, and once it has been collected their updates are
        // dropped.
        final WeakReference<? extends TimePicker> pickerRef = new WeakReference<>(timePicker);

        hoursPicker.setItems(hourItems);
        minutesPicker.setItems(minuteItems);

        // Only the minute listener fires onChanged; hour changes just refresh the minute items.
        minutesPicker.setOnChanged(new ChangeListener(0, pickerRef));

        hoursPicker.setOnChanged(new ChangeListener(1, pickerRef));
    }

    public TimePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, DefaultConstructorMarker marker) {
        this(context, (defStyleAttr & 2) != 0 ? null : attrs);
    }

    public static final Infinite.Item[] getMinuteItems(TimePicker picker) {
        return picker.minuteItems;
    }

    /**
     * Selects the hour and the quarter of an hour for a duration given in seconds.
     */
    public final void setTime(int waitTime) {
        // Example: 5430 seconds gives remainder 1830, hour index 1, 30 minutes and minute index 2.
        // Minutes are rounded down to a quarter, so 44 minutes also selects index 2.
        int remainder = waitTime % 3600;
        hoursPicker.setIndex((waitTime - remainder) / 3600);
        int minutes = remainder / 60;
        minutesPicker.setIndex((minutes - minutes % 15) / 15);
    }

    @NonNull
    public final Function1<Long, Unit> getOnChanged() {
        return (Function1<Long, Unit>) onChanged;
    }

    public final void setOnChanged(@NonNull Function1<? super Long, Unit> function1) {
        onChanged = function1;
    }

}
