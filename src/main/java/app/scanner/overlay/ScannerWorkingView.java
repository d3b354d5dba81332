/*
 * Shows the state of a running or scheduled scanner as a main status line, a detail line and a
 * stop button. bindScanner decides whether the scanner is still waiting to start, writes the
 * schedule or expiry text and, while waiting, posts updateRunnable so the view rebinds itself at
 * the start time. buildDetailText makes the detail line from the auto-booking flag, the end time
 * of a waiting scanner and those entries of availableFilters that the scanner uses. Both
 * bindScanner and setAvailableFilters rebuild that line. The constructor detaches the stop button,
 * and buttonOverlay holds it between onStart and onStop.
 */
package app.scanner.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.accounts.TimeSource;
import app.api.ApiConfig;
import app.welledex.model.Filter;
import app.welledex.model.SessionState;
import app.offer.order.BookingPresenter;
import app.offer.order.StopRadarHandler;
import app.location.ui.LifecycleView;
import app.ui.util.ViewUtilsKt;
import d.i.a.b.e.r.f;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Displays information about the current scanner: its schedule and set filters
 */
@SuppressLint("ViewConstructor")
public final class ScannerWorkingView extends FrameLayout implements LifecycleView {

    /**
     * Holds the stop button while this view is started; the button is not a child of this view.
     */
    public final OverlayButtonView buttonOverlay;

    /**
     * Parent of the status texts; setDetailText copies its measured size to this view.
     */
    public final ViewGroup statusBlock;

    public final TextView mainStatus;
    public final TextView detailedStatus;
    public final TextView stopButton;

    /**
     * Joins detail pieces that share one line; read once from resources.
     */
    public final String partsSeparator;

    /**
     * Full filter catalogue; while it is null, bindScanner leaves the detail text as it was.
     */
    public List<Filter> availableFilters;
    /**
     * Receives stop clicks; the click handler casts it to BookingPresenter.
     */
    public ScanAreaHost scannerCancellationListener;

    /**
     * Contains known potentially interesting properties of last shown scanner
     */
    public ScannerItem currentItem;
    /**
     * Clock from the last bindScanner call, kept so updateRunnable can rebind with it.
     */
    public TimeSource timeProvider;

    /**
     * Rebinds the last scanner once its start time arrives, which switches the view from the
     * scheduled text to the in-progress text; it does nothing before the first bind.
     */
    public final Runnable updateRunnable = () -> {
        ScannerItem item = this.currentItem;
        TimeSource timeProvider = this.timeProvider;
        if (item != null && timeProvider != null) {
            bindScanner(item.scanner, timeProvider);
        }
    };

    public ScannerWorkingView(Context context, OverlayButtonView buttonOverlay) {
        super(context);

        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (buttonOverlay == null) {
            Intrinsics.checkNotNullParameter(null, "buttonOverlay");
            throw null;
        }

        this.buttonOverlay = buttonOverlay;

        // Inflates into this view itself, so the ids below are found among its own children.
        LayoutInflater.from(context).inflate(R.layout.view_scanner_working, this, true);

        View findViewById = findViewById(R.id.statusBlock);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.statusBlock)");

        statusBlock = (ViewGroup) findViewById;

        findViewById = findViewById(R.id.mainStatus);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.mainStatus)");

        mainStatus = (TextView) findViewById;

        findViewById = findViewById(R.id.detailedStatus);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.detailedStatus)");

        this.detailedStatus = (TextView) findViewById;

        findViewById = findViewById(R.id.stopScanner);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.stopScanner)");

        stopButton = (TextView) findViewById;

        partsSeparator = context.getString(R.string.radar_work_parts_separator);

        // Shows loading on the presenter's screen and asks the API to stop the scan; clicks do
        // nothing while no listener is set.
        stopButton.setOnClickListener((View v) -> {
            ScanAreaHost scannerCancellationListener = this.getScannerCancellationListener();
            if (scannerCancellationListener != null) {
                BookingPresenter bookingPresenter = (BookingPresenter) scannerCancellationListener;
                bookingPresenter.screen.showLoading();
                ApiConfig.INSTANCE.stopScan(new StopRadarHandler(bookingPresenter));
            }
        });

        // Detached right after lookup so that onStart can give the button to buttonOverlay, since
        // a view can have only one parent.
        removeView(stopButton);
    }

    /**
     * Builds up to three pieces: the auto-booking notice, the end time (only for a delayed
     * scanner) and the filter list. Example: auto-booking on, not delayed and no matching filters
     * gives the notice, then the separator, then the formatted empty filter list.
     */
    public final String buildDetailText(ScannerItem item, List<Filter> filters) {
        SessionState.WorkingState scanner = item.scanner;
        boolean delayed = item.delayed;

        List activeFilters = new ArrayList();
        Iterator iterator = filters.iterator();

        while (iterator.hasNext()) {
            Object element0 = iterator.next();
            Filter it = (Filter) element0;

            // Keeps the catalogue entries whose name the scanner lists, in catalogue order; a
            // listed name missing from the catalogue is dropped.
            if (scanner.filterNames.contains(it.name)) {
                activeFilters.add(element0);
            }
        }

        StringBuilder parts = new StringBuilder();

        int count = 0;

        if (scanner.autoBookingEnabled) {
            String string = getContext().getString(R.string.radar_auto_order_is_on);
            parts.append(string);
            count++;
        }

        // A delayed scanner's main line shows its start time, so its end time is shown here
        // instead.
        if (delayed) {
            if (parts.length() > 0) {
                parts.append(partsSeparator);
            }

            Date until = scanner.expiresAt;
            Context contextLet = getContext();
            Intrinsics.checkExpressionValueIsNotNull(contextLet, "context");

            String string;
            // A missing expiry throws here.
            if (until == null) {
                Intrinsics.checkNotNullParameter(null, "$this$formatUntil");
                throw null;
            } else if (DateUtils.isToday(until.getTime() - 86_400_000L)) {
                String time = ScannerLabelsKt.formatClock(until);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(until);
                Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().apply { time = date }");
                string = contextLet.getString(R.string.radar_work_until_other_day, time,
                        f.a(calendar.get(Calendar.DAY_OF_WEEK), contextLet));
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(\n             …ek(context)\n            )");
            } else {
                string = contextLet.getString(R.string.radar_work_until, ScannerLabelsKt.formatClock(until));
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.radar_work_until, formatTime())");
            }

            parts.append(string);
            count++;
        }

        // With no leading pieces nothing is added; otherwise a single piece with no active filters
        // is followed by the separator, and every other case puts the filters on a new line.
        if (parts.length() > 0) {
            if (count < 2 && activeFilters.isEmpty()) {
                parts.append(partsSeparator);
            } else {
                parts.append('\n');
            }
        }

        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");

        // The filter text is appended even for an empty list, with its first letter capitalized.
        parts.append(kotlin.text.StringsKt.capitalize(ScannerLabelsKt.formatFilters(context, activeFilters)));

        String result = parts.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "parts\n            .appen…)\n            .toString()");
        return result;
    }

    @Override
    public void hide() {
    }

    @Override
    public void onStart() {
        stopButton.setTranslationY(0f);
        buttonOverlay.setButton(stopButton);
        stopButton.setAlpha(0f);
        stopButton.animate().alpha(1f).setStartDelay(300L).start();
    }

    @Override
    public void onStop() {
        buttonOverlay.setButton(null);
    }

    @Override
    public void show() {
        removeCallbacks(updateRunnable);
    }

    /**
     * The offset returns to zero when the space below height is within the margin. Example: if 50
     * dp is 100 px, a view 800 px high with height 600 gives a 100 px shift, and height 750 gives
     * none.
     */
    public final void updateStopButtonPosition(final int height) {
        // moves the button down by the part of the view below the given height, less a 50dp margin
        float offset = Dimens.dpToPx(50);
        if (getHeight() - height > offset) {
            stopButton.setTranslationY(getHeight() - height - offset);
        } else {
            stopButton.setTranslationY(0f);
        }
    }

    /**
     * Stores the scanner with its delayed flag and schedules a rebind for its start time. It then
     * writes the main status and the button label, and rebuilds the detail text if the catalogue
     * is set. A scanner counts as delayed while startsAt is later than the clock's current time.
     */
    public final void bindScanner(SessionState.WorkingState scanner, TimeSource timeProvider) {
        if (scanner == null) {
            Intrinsics.checkNotNullParameter(null, "scanner");
            throw null;
        }
        if (timeProvider == null) {
            Intrinsics.checkNotNullParameter(null, "timeProvider");
            throw null;
        }
        boolean isDelayed = scanner.startsAt.getTime() > timeProvider.getCurrentTime();

        ScannerItem item = new ScannerItem(scanner, isDelayed);
        this.currentItem = item;
        this.timeProvider = timeProvider;

        // Drops the previous pending rebind so that only the latest scanner's start is tracked.
        // Example: a start 90 s ahead posts a 90000 ms delay, and the rebind then normally finds
        // the start no longer ahead, so it posts nothing more.
        removeCallbacks(updateRunnable);
        long currentTime = timeProvider.getCurrentTime();
        long delay = scanner.startsAt.getTime() - currentTime;
        if (delay > 0) {
            postDelayed(updateRunnable, delay);
        }

        Date startsAt = scanner.startsAt;
        if (item.delayed) {
            TextView textView = mainStatus;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");

            String formatted;
            if (startsAt == null) {
                Intrinsics.checkNotNullParameter(null, "$this$formatSchedule");
                throw null;
            } else if (DateUtils.isToday(startsAt.getTime() - 86_400_000L)) {
                formatted = context.getString(R.string.radar_work_scheduled_tomorrow, ScannerLabelsKt.formatClock(startsAt));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "getString(R.string.radar…d_tomorrow, formatTime())");
            } else {
                formatted = context.getString(R.string.radar_work_scheduled, ScannerLabelsKt.formatClock(startsAt));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "getString(R.string.radar…_scheduled, formatTime())");
            }

            textView.setText(formatted);
            // A waiting scanner's button reads cancel and a running one's reads stop; both labels
            // use the same click handler.
            stopButton.setText(R.string.radar_cancel);
        } else {
            TextView textView2 = mainStatus;
            Date expiresAt = scanner.expiresAt;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            String formatted;
            if (expiresAt == null) {
                Intrinsics.checkNotNullParameter(null, "$this$formatWorking");
                throw null;
            } else if (DateUtils.isToday(expiresAt.getTime() - 86_400_000L)) {
                String time = ScannerLabelsKt.formatClock(expiresAt);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(expiresAt);
                Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().apply { time = date }");
                formatted = context.getString(R.string.radar_work_in_progress_other_day, time,
                        f.a(calendar.get(Calendar.DAY_OF_WEEK), context));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "getString(\n             …ek(context)\n            )");
            } else {
                formatted = context.getString(R.string.radar_work_in_progress_today, ScannerLabelsKt.formatClock(expiresAt));
                Intrinsics.checkExpressionValueIsNotNull(formatted, "getString(R.string.radar…ress_today, formatTime())");
            }

            textView2.setText(formatted);
            stopButton.setText(R.string.radar_stop);
        }

        // Without a catalogue the detail text keeps its previous value.
        List availableFilters = this.availableFilters;
        if (availableFilters != null) {
            this.setDetailText(buildDetailText(this.currentItem, availableFilters));
        }
    }

    /**
     * Sets the detail text and resizes this view to the status block right away.
     */
    public final void setDetailText(String detailedText) {
        detailedStatus.setText(detailedText);
        // re-measures the status block at its current width and sizes this view to it
        statusBlock.measure(ViewUtilsKt.exactSpec(statusBlock.getMeasuredWidth()), ViewUtilsKt.unspecifiedSpec);
        // Keeps the block at its current position after the new measurement.
        ViewUtilsKt.setOrigin((View) statusBlock,
                statusBlock.getLeft(),
                statusBlock.getTop());
        // This view takes the block's new size as its own measured size.
        setMeasuredDimension(statusBlock.getMeasuredWidth(), statusBlock.getMeasuredHeight());
    }

    /**
     * Contains known potentially interesting properties of the shown scanner
     */
    public static final class ScannerItem {
        public final SessionState.WorkingState scanner;
        /**
         * True if the start time was still ahead when the scanner was bound; it selects the
         * scheduled texts over the in-progress ones.
         */
        public final boolean delayed;

        public ScannerItem(SessionState.WorkingState scanner, boolean delayed) {
            if (scanner == null) {
                Intrinsics.checkNotNullParameter(null, "scanner");
                throw null;
            }
            this.scanner = scanner;
            this.delayed = delayed;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ScannerWorkingView.ScannerItem) {
                    ScannerWorkingView.ScannerItem scannerItem =
                            (ScannerWorkingView.ScannerItem) obj;
                    if (Intrinsics.areEqual(scanner, scannerItem.scanner)) {
                        if ((delayed ? true : false) ==
                                (scannerItem.delayed ? true : false)) {
                            return true;
                        }
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Example: a scanner hash of 10 with delayed true gives 311.
            return (scanner != null ? scanner.hashCode() : 0) * 31 +
                    (delayed ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ScannerItem(scanner=" + scanner + ", delayed=" + delayed + ")";
        }
    }

    public final List<Filter> getAvailableFilters() {
        return availableFilters;
    }

    public final ScanAreaHost getScannerCancellationListener() {
        return scannerCancellationListener;
    }
    
    public final void setAvailableFilters(List<Filter> list) {
        // Does nothing when the new list equals the stored one by equals.
        if (!Intrinsics.areEqual(availableFilters, list)) {
            availableFilters = list;
            // A null list is stored as null but built as an empty list, so the detail text keeps
            // only its leading pieces and an empty filter text.
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            ScannerItem item = this.currentItem;
            if (item != null) {
                // Before the first bindScanner call, only the list is stored.
                this.setDetailText(this.buildDetailText(item, list));
            }
        }
    }
    
    public final void setScannerCancellationListener(ScanAreaHost scanAreaHost) {
        scannerCancellationListener = scanAreaHost;
    }
}
