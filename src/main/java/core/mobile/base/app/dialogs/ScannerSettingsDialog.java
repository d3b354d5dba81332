/*
 * Lays a white panel over a half-transparent black backdrop, pinned to the bottom, and routes
 * every control's change to a weakly held Listener. bind() pushes the current settings into the
 * rows. The two switches forward a change only when it carries the user-initiated flag. The wait
 * row steps through WAIT_MINUTES with nextWait, and the start row toggles a TimePicker whose picks
 * startOf turns into an absolute start time. waitSeconds and startTime mirror what the rows show
 * and are written only through setWait and setStart.
 */
package core.mobile.base.app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.dialog.CommonDialog;
import com.yandex.mobile.drive.model.entity.Filter;
import com.yandex.mobile.drive.view.scanner.SwitchSettingsView;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.Dimens;

/**
 * The car scanner's settings over the main screen (opened by SegmentScanner): auto-order, the
 * selected filter, how long to wait for a car and when to start. Each change goes to the listener
 * at once; a tap outside the panel closes it.
 */
public final class ScannerSettingsDialog extends CommonDialog {

    /**
     * Each method is called right after its control changes; onWaitChanged gets seconds, and
     * onStartTimeChanged gets seconds since the epoch.
     */
    public interface Listener {
        void onWaitChanged(int wait);

        void onStartTimeChanged(Long startTime);

        void onFilterEnabledChanged(boolean enabled);

        void onSettingsClosed();

        void onAutoOrderChanged(boolean enabled);
    }

    /** The waits offered, in minutes; a tap on the wait row moves to the next one. */
    static final int[] WAIT_MINUTES = {15, 30, 60, 120, 180};

    /**
     * Every callback reads this reference and drops the event once the listener is gone, so the
     * dialog does not keep it alive.
     */
    private final WeakReference<Listener> listenerRef;
    private final LinearLayout panel;
    private final SwitchSettingsView autoOrderView;
    private final SwitchSettingsView filterView;
    private final TextView waitView;
    private final TextView startView;
    private final TimePicker timePicker;
    /**
     * In seconds, while WAIT_MINUTES is in minutes; nextWait compares in seconds.
     */
    private int waitSeconds;
    private Long startTime;

    // Bit 4 of mask selects the default (null) attribute set.
    public ScannerSettingsDialog(Context context, Listener listener, AttributeSet attrs, int mask) {
        super(context, (mask & 4) != 0 ? null : attrs);
        listenerRef = new WeakReference<>(listener);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> close());

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel consumes its own taps, so only taps on the backdrop reach the close
        // listener.
        panel.setClickable(true);
        int padding = (int) Dimens.dpToPx(16);
        panel.setPadding(padding, padding, padding, padding);

        autoOrderView = new SwitchSettingsView(context);
        filterView = new SwitchSettingsView(context);
        waitView = new TextView(context);
        startView = new TextView(context);
        waitView.setPadding(0, padding, 0, padding);
        startView.setPadding(0, padding, 0, padding);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // Hidden until the start row is tapped; onBackPressed folds it away again.
        timePicker.setVisibility(GONE);

        panel.addView(autoOrderView);
        panel.addView(filterView);
        panel.addView(waitView);
        panel.addView(startView);
        panel.addView(timePicker);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        addView(panel, params);

        // A flip whose userInitiated flag is false is not reported to the listener.
        autoOrderView.setOnCheckedListener((checked, userInitiated) -> {
            Listener l = listenerRef.get();
            if (userInitiated && l != null) l.onAutoOrderChanged(checked);
            return kotlin.Unit.INSTANCE;
        });
        filterView.setOnCheckedListener((checked, userInitiated) -> {
            Listener l = listenerRef.get();
            if (userInitiated && l != null) l.onFilterEnabledChanged(checked);
            return kotlin.Unit.INSTANCE;
        });
        // The listener gets the new value, because setWait runs first. Example: 1800 s shown
        // becomes 3600, which shows in the hour format.
        waitView.setOnClickListener(v -> {
            setWait(nextWait(waitSeconds));
            Listener l = listenerRef.get();
            if (l != null) l.onWaitChanged(waitSeconds);
        });
        startView.setOnClickListener(v -> timePicker.setVisibility(timePicker.getVisibility() == VISIBLE ? GONE : VISIBLE));
        timePicker.setOnTimeChangedListener((picker, hour, minute) -> {
            // The picked time becomes its next occurrence from now, so a time already past today
            // means tomorrow.
            setStart(startOf(System.currentTimeMillis() / 1000, hour, minute));
            Listener l = listenerRef.get();
            if (l != null) l.onStartTimeChanged(startTime);
        });
    }

    /** Shows the scanner's current settings (start time in seconds; null starts now). */
    public final void bind(Long startTime, int waitSeconds, boolean active, boolean radarEnabled,
                           Filter selectedFilter, boolean filterEnabled, List<Filter> filters) {
        autoOrderView.setTitle(getContext().getString(R.string.scanner_auto_order));
        autoOrderView.setChecked(active);
        autoOrderView.setEnabled(radarEnabled);
        String filterName = selectedFilter != null ? selectedFilter.text : null;
        filterView.setTitle(filterName != null
                ? getContext().getString(R.string.scanner_filter, filterName)
                : getContext().getString(R.string.scanner_no_filter));
        // Shows as on only when a filter is selected, even if filterEnabled is true.
        filterView.setChecked(filterEnabled && selectedFilter != null);
        // A null filter list counts as empty and leaves the switch disabled.
        filterView.setEnabled(selectedFilter != null && filters != null && !filters.isEmpty());
        setWait(waitSeconds);
        setStart(startTime);
    }

    /** Back first folds the time picker away; only then does the dialog itself close. */
    public final boolean onBackPressed() {
        // True means the press was consumed here; false leaves closing to the caller.
        if (timePicker.getVisibility() == VISIBLE) {
            timePicker.setVisibility(GONE);
            return true;
        }
        return false;
    }

    /**
     * Only notifies the listener; nothing in this method hides or removes the dialog.
     */
    private void close() {
        Listener l = listenerRef.get();
        if (l != null) l.onSettingsClosed();
    }

    private void setWait(int seconds) {
        waitSeconds = seconds;
        int minutes = seconds / 60;
        String text;
        // 5400 s is 90 min, which gives the hour-and-minute format with 1 and 30. 7200 s is 120
        // min, which gives the hour format with 2. Leftover seconds below a minute are dropped by
        // the integer division.
        if (minutes >= 60 && minutes % 60 != 0) {
            text = getContext().getString(R.string.scanner_wait_format_h_m, minutes / 60, minutes % 60);
        } else if (minutes >= 60) {
            text = getContext().getString(R.string.scanner_wait_format_h, minutes / 60);
        } else {
            text = getContext().getString(R.string.scanner_wait_format_m, minutes);
        }
        waitView.setText(text);
    }

    private void setStart(Long start) {
        startTime = start;
        if (start == null) {
            startView.setText(R.string.scanner_start_now);
        } else {
            Calendar calendar = Calendar.getInstance();
            // startTime is in seconds and Calendar works in milliseconds; the device's default
            // time zone decides the hour shown.
            calendar.setTimeInMillis(start * 1000);
            startView.setText(getContext().getString(R.string.scanner_start_at,
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        }
    }

    /** The next offered wait after the given one (in seconds), wrapping to the first. */
    static int nextWait(int seconds) {
        // Returns the first offered wait strictly longer than the current one. For example, 2000 s
        // (not an offered value) gives 3600, and 10800 s or more wraps to 900.
        for (int minutes : WAIT_MINUTES) {
            if (minutes * 60 > seconds) return minutes * 60;
        }
        return WAIT_MINUTES[0] * 60;
    }

    /** The next moment (in seconds) at hour:minute, today or, if that has passed, tomorrow. */
    static long startOf(long nowSeconds, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(nowSeconds * 1000);
        // Keeps the date of nowSeconds and replaces only the time of day, with seconds and
        // milliseconds cleared.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis() / 1000;
        // Example: at 18:00:20, picking 18:00 gives 18:00:00, which is earlier than now, so 86400
        // s is added and the start lands on tomorrow.
        return start < nowSeconds ? start + 24 * 60 * 60 : start;
    }
}
