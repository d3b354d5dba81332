/*
 * Shows and edits a scanner's settings. While idle, a draggable dot on a line picks a walk time of
 * 5 to 25 minutes, and a text line sums up auto order, start time, wait and filter. While the
 * session's scanner runs, working and stop texts replace those controls. Touch listeners and click
 * actions reach back through a weak reference: dragDot moves the dot and calls updateTimeFromDot,
 * which turns the dot's translation into minutes and tells the Listener. The settings dialog
 * reports back through callbacks that each set a field and call refreshInfo, while setSession
 * switches between the idle and running states.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import core.mobile.base.app.MainHost;
import core.mobile.base.app.analytics.Analytics;
import core.mobile.base.app.dialogs.ScannerSettingsDialog;
import core.mobile.base.app.utils.Metrics;
import app.ui.util.ViewUtilsKt;
import core.mobile.base.app.views.filters.DotTouchListener;
import core.mobile.base.app.views.filters.LineTouchListener;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.dialog.CommonDialog;
import com.yandex.mobile.drive.model.entity.Filter;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.FontText;

import handlers.ScannerClickAction;
import i.a.i_2;
import kotlin.collections.EmptyList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Implements the dialog's listener, so the dialog opened by showSettingsDialog writes its changes
 * straight into this view's fields.
 */
public final class SegmentScanner extends ConstraintLayout implements ScannerSettingsDialog.Listener {
    public final View walkTimeLine;
    public final View walkTimeDot;
    public final FontText infoText;
    public final FontText workingHintText;
    public final FontText workingText;
    public final FontText stopText;
    public final View createRadar;
    public final View radarLengthName;
    public final WalkTime walkTime;
    public final View walkTimeLineArea;
    public final View arrow;

    public Session session;

    /**
     * Held weakly, so a listener with no other strong reference is collected, after which
     * getListener returns null and notifications are dropped; starts empty.
     */
    public WeakReference<Listener> listenerRef = new WeakReference<>(null);
    public boolean autoOrderOn;
    public boolean filterEnabled;
    public boolean radarEnabled;
    /**
     * Start time in local wall-clock seconds, as current() returns; null or a time not after now
     * means start now.
     */
    public Long startTime;
    public float dragX;
    /**
     * Wait in seconds picked in the settings dialog.
     */
    public int waitSeconds;
    /**
     * Walk time in minutes derived from the dot position, 5 to 25 once the line is measured; new
     * values are compared against it so listeners hear only real changes.
     */
    public int minutes;
    public Filter selectedFilter;
    public List<Filter> filters = n_2.a;

    public ScannerSettingsDialog settingsDialog;

    public SegmentScanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_segment_scanner, this);

        View radarLengthView = findViewById(R.id.radar_length_value);
        this.walkTime = (WalkTime)radarLengthView;
        View walkTimeLineAreaView = findViewById(R.id.walk_time_line_area);
        this.walkTimeLineArea = walkTimeLineAreaView;
        View walkTimeLineView = findViewById(R.id.walk_time_line);
        this.walkTimeLine = walkTimeLineView;
        View walkTimeDotView = findViewById(R.id.walk_time_dot);
        this.walkTimeDot = walkTimeDotView;
        View v = findViewById(R.id.create_radar);
        this.createRadar = v;
        v = findViewById(R.id.radar_length_name);
        this.radarLengthName = v;
        v = findViewById(R.id.info);
        this.infoText = (FontText)v;
        v = findViewById(R.id.arrow);
        this.arrow = v;
        View fontTextView = findViewById(R.id.radar_working_hint);
        this.workingHintText = (FontText)fontTextView;
        fontTextView = findViewById(R.id.radar_working);
        this.workingText = (FontText)fontTextView;
        fontTextView = findViewById(R.id.radar_stop);
        this.stopText = (FontText)fontTextView;

        // Same defaults that the idle branch of setSession restores.
        waitSeconds = 30 * 60;
        autoOrderOn = true;
        radarEnabled = true;
        filterEnabled = true;

        // Listeners and click actions get only a weak reference, so they do not keep this view
        // alive.
        WeakReference<SegmentScanner> weakRef = new WeakReference<>(this);

        this.walkTimeDot.setOnTouchListener(new DotTouchListener(this, weakRef));
        this.walkTimeLineArea.setOnTouchListener(new LineTouchListener(weakRef));

        ViewUtilsKt.setOnClick(this.createRadar, new ScannerClickAction(0, weakRef));
        ViewUtilsKt.setOnClick(this.stopText, new ScannerClickAction(1, weakRef));
        ViewUtilsKt.setOnTap(this.arrow, new ScannerClickAction(2, weakRef));

        ViewUtilsKt.setOnTap(this.infoText, new ScannerClickAction(3, weakRef));

        // Runs last because it reads the views and fields assigned above; acceptEmpty forces the
        // idle layout although no session changed.
        setSession(null, true);
    }

    /**
     * Picks one of three formats by which parts are non-zero: 5400 gives 1 h 30 min, 7200 gives 2
     * h, 1800 gives 30 min; seconds under a minute are dropped and zero falls to the minutes
     * format.
     */
    public static final String formatWaitSeconds(int seconds, Context context) {
        int min = seconds / 60 % 60;
        int h = (seconds - seconds % 60) / 3600;

        String text;
        if(h > 0 && min > 0) {
            text = context.getString(R.string.scanner_wait_format_h_m, Integer.valueOf(h), Integer.valueOf(min));
            return text;
        } else if(h > 0) {
            text = context.getString(R.string.scanner_wait_format_h, Integer.valueOf(h));
            return text;
        } else {
            text = context.getString(R.string.scanner_wait_format_m, Integer.valueOf(min));
            return text;
        }
    }

    // Formats the time of day contained in the given seconds as hours and minutes.
    public static final String formatWaitLong(long seconds, Context context) {
        // Example: 45000 gives daySeconds 45000 and hourRest 1800, so 12 hours 30 minutes; whole
        // days vanish in the modulo.
        long daySeconds = seconds % 86400;
        long hourRest = daySeconds % 3600;
        long minutes = hourRest / 60;

        String str = context.getString(R.string.scanner_wait_format_h_m, Long.valueOf((daySeconds - hourRest) / 3600),
                Long.valueOf(minutes));
        return str;
    }

    /**
     * Only a start later than current() gets a dated label; anything else gets the start-now text.
     */
    public static final String formatStartLabel(Long startTime, Context context) {
        TimeZone tz = TimeZone.getDefault();
        String text;
        if(startTime != null && startTime > current()) {
            long time = startTime * 1000L;
            int rawOffset = tz.getRawOffset();
            // startTime is local wall-clock seconds, so the raw offset and, in daylight time, the
            // DST saving are subtracted to get back a real epoch instant before DateUtils.isToday
            // checks it against the local day.
            if(DateUtils.isToday(time - ((tz.inDaylightTime(new Date(time - rawOffset)) ? tz.getDSTSavings() : 0) + rawOffset))) {
                text = context.getString(R.string.start_delay_today, formatWaitLong(startTime.longValue(), context));
                return text;
            } else {
                // Any future start not on today's date, not only the next day, gets the tomorrow
                // label.
                text = context.getString(R.string.start_delay_tomorrow, formatWaitLong(startTime.longValue(), context));
                return text;
            }
        } else {
            text = context.getString(R.string.start_now);
            return text;
        }
    }

    /**
     * Gathers the scanner state into one onScanChanged call; does nothing when the weak listener
     * is gone.
     */
    public static final void notifyListener(SegmentScanner scanner) {
        Long startTime = scanner.startTime;
        long now = current();
        // Delay until start in seconds, 0 when there is no start time or it has passed; start
        // 36000 and now 35400 give 600.
        int waitFromNow = startTime != null && startTime >= now? (int)(startTime - now) : 0;
        Listener listener = scanner.getListener();
        if(listener != null) {
            int waitSeconds = scanner.waitSeconds;
            int currentTime = scanner.getCurrentTime();
            boolean active = scanner.isActive();
            Filter filter = scanner.selectedFilter;
            String name;
            if(filter != null && scanner.filterEnabled) {
                name = filter.name;
            } else {
                name = null;
            }

            // The listener always gets a non-null name, empty when the filter is off or unset.
            if(name == null) {
                name = "";
            }

            listener.onScanChanged(waitFromNow, waitSeconds, currentTime, active, name);
        }

    }

    public static final void setDragX(SegmentScanner scanner, float x) {
        scanner.dragX = x;
    }

    public static final void syncTime(SegmentScanner scanner, boolean notify) {
        scanner.updateTimeFromDot(notify);
    }

    public static final View getTimeDot(SegmentScanner scanner) {
        return scanner.walkTimeDot;
    }

    /**
     * Treats offset as a position along the line, moves the dot there and recomputes minutes with
     * notification.
     */
    public static final void dragDot(SegmentScanner scanner, float offset) {
        ViewParent parent = scanner.getParent();
        if(parent != null) {
            // Keeps the parent from taking over the touch stream while the dot is dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }

        float offset2 = (float)scanner.walkTimeDot.getWidth() / 2.0F;
        int width = scanner.walkTimeLine.getMeasuredWidth();
        scanner.walkTimeDot.setTranslationX(Math.min(Math.max(offset, offset2), (float)width - offset2) - (float)width / 2.0F);
        scanner.updateTimeFromDot(true);
    }

    public static final View getTimeLine(SegmentScanner scanner) {
        return scanner.walkTimeLine;
    }

    public static final float getDragX(SegmentScanner scanner) {
        return scanner.dragX;
    }

    // Seconds elapsed since local midnight, whole minutes only.
    public static final int secondsOfDay() {
        Calendar calendar = Calendar.getInstance();
        int hours = calendar.get(Calendar.HOUR_OF_DAY) * 3600;
        return calendar.get(Calendar.MINUTE) * 60 + hours;
    }

    // Local wall-clock time in seconds, truncated to the minute.
    public static final long current() {
        long time = new Date().getTime();
        TimeZone zone = TimeZone.getDefault();
        long local = time + zone.getRawOffset();
        TimeZone zone1 = TimeZone.getDefault();
        // DST is decided for the real instant and then added, so the result reads like a local
        // clock.
        long localMillis = local + (zone1.inDaylightTime(new Date(time)) ? zone1.getDSTSavings() : 0);
        long millisInSecond = 1000;
        // Truncates to whole seconds and then to whole minutes, so calls within the same minute
        // return equal values.
        long seconds = (localMillis - localMillis % millisInSecond) / millisInSecond;
        return seconds - seconds % 60;
    }

    public static final void openSettings(SegmentScanner scanner) {
        scanner.showSettingsDialog();
    }

    /**
     * Inverse of updateTimeFromDot: with slide width 280, 15 minutes gives (15-5)*280/20 - 140 =
     * 0, the centre. Skipped before measurement or when minutes are unchanged, and it never
     * notifies the listener.
     */
    private final void setTime(int min) {
        int slideWidth = walkTimeLine.getMeasuredWidth() - walkTimeDot.getMeasuredWidth();
        if(slideWidth > 0 && minutes != min) {
            minutes = min;
            walkTime.setTime(min);
            double width = slideWidth;
            walkTimeDot.setTranslationX((float)((min - 5.0) * width / 20.0 - width / 2.0));
        }
    }

    /**
     * Each dialog callback writes its field and rebuilds the info line; none of them notifies the
     * Listener.
     */
    @Override
    public void onWaitChanged(int wait) {
        waitSeconds = wait;
        refreshInfo();
    }

    public final void setFilter(Filter filter) {
        selectedFilter = filter;
        refreshInfo();
    }

    public final void setSession(Session session, boolean acceptEmpty) {
        Session.Scanner old = this.session != null ? this.session.getScanner() : null;
        Session.Scanner s = session != null ? session.getScanner() : null;

        this.session = session;

        // a start time the server has already passed is dropped
        Long serverTime = session != null ? session.serverTime : null;
        Long startAt = s != null ? s.getStartAt() : null;
        if (serverTime != null && startAt != null && serverTime > startAt)
        s.setStartAt(null);

        // Changed when the ids differ or exactly one side is null; the null checks catch a scanner
        // being added or removed even when both ids compare as null.
        boolean changed = (!Objects.equals(s != null ? (Object) s.getId() : null, old != null ? (Object) old.getId() : null)
                || s == null && old != null
                || s != null && old == null);
        // Without a change or acceptEmpty, repeated calls with the same scanner leave the view
        // untouched.
        if(changed || acceptEmpty) {
            // Running only when getStopped() is exactly false; a missing scanner or a null or true
            // flag counts as idle.
            boolean isIdle = !Objects.equals(s != null ? s.getStopped() : null, Boolean.valueOf(false));
            ViewUtilsKt.setVisible(workingHintText, !isIdle);
            ViewUtilsKt.setVisible(stopText, !isIdle);
            ViewUtilsKt.setVisible(workingText, !isIdle);
            ViewUtilsKt.setVisible(radarLengthName, isIdle);
            ViewUtilsKt.setVisible(walkTimeLineArea, isIdle);
            ViewUtilsKt.setVisible(createRadar, isIdle);
            ViewUtilsKt.setVisible( walkTime, isIdle);
            ViewUtilsKt.setVisible( arrow, isIdle);
            ViewUtilsKt.setVisible(walkTimeLine, isIdle);
            ViewUtilsKt.setVisible(infoText, isIdle);
            ViewUtilsKt.setVisible(walkTimeDot, isIdle );

            if(!isIdle && s != null) {
                Context context = getContext();
                String  scannerType= s.getPendingText(context, session);
                // A pending text switches the labels to the cancel wording.
                if(  scannerType != null){
                    workingText.setText( scannerType);
                    stopText.setText(R.string.radar_cancel);
                }else {
                    workingText.setText(R.string.radar_is_working);
                    stopText.setText(R.string.radar_stop);
                }


                List<String> list = new ArrayList<>();
                if (s.isAutoOrder()) {
                    list.add(getContext().getString(R.string.radar_auto_order_is_on));
                }

                context = getContext();
                String dt = s.getDescription(context);
                if( dt != null){
                    list.add(dt);
                }

                Filter selectedFilter = null;
                // Finds the filter whose name equals the scanner's filter name; a null name
                // matches nothing, giving the no-filter line.
                for(Filter filter : filters) {
                    if(Objects.equals( filter.name, s.getFilterName()) && s.getFilterName() != null ) {
                        selectedFilter = filter;
                        break;
                    }
                }

                String subText = selectedFilter == null ? getContext().getString(R.string.scanner_no_filter) : getContext().getString(R.string.scanner_filter, selectedFilter.text);

                // The auto-order and description lines go to i_2.a, and the filter line is
                // appended after a line break.
                String timeSt = i_2.a(list, "", null, null, 0, null, null, 62);
                String info = new StringBuilder().append(timeSt).append("\n").append(subText).toString();

                workingHintText.setText(info);

                // The dot follows the scanner's walk time, converted from seconds to whole
                // minutes.
                Integer before = s.getWalkTime();
                if(before != null) {
                    int walkSeconds = before.intValue();
                    setTime(walkSeconds / 60);
                }
            }else {
                // Idle: the dot returns to the centre, which maps to 15 minutes, and the settings
                // go back to their defaults.
                walkTimeDot.setTranslationX(0.0F);
                autoOrderOn = true;
                filterEnabled = true;
                waitSeconds = 30 * 60;
                startTime = null;

                // Notifies only when the scanner actually changed, so a forced refresh alone sends
                // no onWaitChanged.
                updateTimeFromDot(changed && isIdle);
                refreshInfo();
            }

            // Re-measures and lays out at the current size and position so the new visibilities
            // and texts apply; measuring also runs onMeasure, which may report a minutes change.
            measure(ViewUtilsKt.toMeasureSpec(getMeasuredWidth()), ViewUtilsKt.toMeasureSpec(getMeasuredHeight()));
            ViewUtilsKt.layoutAt(this, getLeft(), getTop());
        }

    }

    @Override
    public void onStartTimeChanged(Long startTime) {
        this.startTime = startTime;
        refreshInfo();
    }

    @Override
    public void onFilterEnabledChanged(boolean enabled) {
        filterEnabled = enabled;
        refreshInfo();
    }

    @Override
    public void onSettingsClosed() {
        Analytics.report(Analytics.instance, Metrics.Event.ScannerSettingsClosed, null, null, null, 14);
        ScannerSettingsDialog settings = settingsDialog;
        if(settings != null) {
            ViewUtilsKt.dismiss(settings, null, 1);
        }

        // Clearing the field lets showSettingsDialog open a new dialog later.
        settingsDialog = null;
    }

    @Override
    public void onAutoOrderChanged(boolean enabled) {
        autoOrderOn = enabled;
        refreshInfo();
    }

    public final void setRadarEnabled(boolean enabled) {
        radarEnabled = enabled;
        this.refreshInfo();
    }

    /**
     * Maps the dot translation across the slide width onto 5 to 25 minutes, rounding an exact half
     * down: width 280 and translation 70 give 210/280*20+5 = 20. Does nothing before measurement.
     */
    public final void updateTimeFromDot(boolean notify) {
        int slideWidth = walkTimeLine.getMeasuredWidth() - walkTimeDot.getMeasuredWidth();
        if(slideWidth > 0) {
            float width = (float)slideWidth;
            double time = (width / 2.0F + walkTimeDot.getTranslationX()) / width * 20.0 + 5.0;
            int timesInt = (int)(time - Math.floor(time) > 0.5 ? Math.ceil(time) : Math.floor(time));
            // Only a different value updates the label and, when asked, tells the listener the
            // walk time in seconds.
            if(minutes != timesInt ) {
                minutes = timesInt;
                walkTime.setTime(timesInt);

                if(notify) {
                    Listener listener = getListener();
                    if(listener != null) {
                        listener.onWaitChanged(timesInt * 60);
                    }
                }
            }
        }

    }

    /**
     * Active needs both the radar switch and auto order.
     */
    public final boolean isActive() {
        return radarEnabled && autoOrderOn;
    }

    // Returns true when a settings dialog was open.
    public final boolean closeSettings() {
        ScannerSettingsDialog settings = this.settingsDialog;
        boolean closed = true;
        if(settings != null) {
            // The dialog may handle the back press itself; it then stays open, yet this still
            // returns true.
            if(settings == null || !settings.onBackPressed()) {
                Analytics.report(Analytics.instance, Metrics.Event.ScannerSettingsClosed, null, null, null, 14);
                ScannerSettingsDialog dialog = settingsDialog;
                if(dialog != null) {
                    ViewUtilsKt.dismiss(dialog, null, 1);
                }

                settingsDialog = null;
            }
        } else {
            closed = false;
        }

        return closed;
    }

    public final int getCurrentTime() {
        return minutes * 60;// в секунды ! из минут
    }

    public final List<Filter> getFilters() {
        return this.filters;
    }

    public final void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public final Listener getListener() {
        return this.listenerRef.get();
    }

    public final void setListener(Listener listener) {
        // Null clears the current reference instead of replacing it; since the reference is weak,
        // the caller must keep the listener alive.
        if(listener != null) {
            listenerRef = new WeakReference<Listener>(listener);
        } else {
            listenerRef.clear();
        }

    }

    public final void showSettingsDialog() {
        MainHost host = MainHost.Companion.getInstance();
        if(host != null) {
            RelativeLayout container = host.getOverlay();
            // Needs the host overlay and allows one dialog at a time; onSettingsClosed or
            // closeSettings clears settingsDialog again.
            if(container != null && settingsDialog == null) {
                Context context = getContext();
                settingsDialog = new ScannerSettingsDialog(context, this, null, 4);

                ScannerSettingsDialog dialog = settingsDialog;
                if(dialog != null) {
                    // The dialog starts from the view's current values.
                    dialog.bind(this.startTime, this.waitSeconds, isActive(), radarEnabled, this.selectedFilter, this.filterEnabled, filters);
                }

                CommonDialog settings = this.settingsDialog;
                if(settings != null) {
                    settings.show(container);
                }

                Analytics.report(Analytics.instance, Metrics.Event.ScannerSettingsOpened, null, null, null, 14);
            }
        }
    }

    public final void refreshInfo() {
        // Parts in order: auto label when active, start label, wait, filter line; the result of
        // i_2.a goes into infoText.
        List<String> parts = new ArrayList<>();
        if (isActive()) {
            parts.add(getContext().getString(R.string.radar_auto));
        }

        Long startTime = this.startTime;
        long now = current();
        String startPart;
        if(startTime != null && startTime > now) {
            Context context = getContext();
            startPart = formatStartLabel(startTime, context);
        } else {
            startPart = getContext().getString(R.string.start_now);
        }

        parts.add(startPart);

        int seconds = waitSeconds;
        Context context = getContext();
        parts.add(formatWaitSeconds(seconds, context));

        String filterPart;
        if(filterEnabled && selectedFilter != null) {
            Context filterContext = getContext();
            Object[] data = new Object[1];
            Filter filter = selectedFilter;
            data[0] = filter != null ? filter.text : null;
            filterPart = filterContext.getString(R.string.scanner_filter, data);
        } else {
            filterPart = getContext().getString(R.string.scanner_no_filter);
        }

        parts.add(filterPart);

        String val = i_2.a(parts, "", null, null, 0, null, null, 62);
        infoText.setText(val);

        // Same re-measure and layout as in setSession, so the new text length takes effect.
        this.measure(ViewUtilsKt.toMeasureSpec(getMeasuredWidth()), ViewUtilsKt.toMeasureSpec(getMeasuredHeight()));
        ViewUtilsKt.layoutAt(this, getLeft(), getTop());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

         // Slide width depends on measured widths, so minutes are recomputed after every measure
         // and any change reported; the first measure after inflation moves minutes from 0 to 15.
         updateTimeFromDot(true);
    }

    /**
     * onScanChanged gets the values gathered by notifyListener, all times in seconds;
     * onWaitChanged gets the walk time from updateTimeFromDot in seconds.
     */
    public interface Listener {
        void onWaitChanged(int seconds);

        void onScanChanged(int delaySeconds, int waitSeconds, int walkSeconds, boolean active, String filterName);

        void onClosed();
    }
}
