/*
 * Builds the scanner setup panel: seek bar, date and time pickers, an auto-booking switch, filter
 * settings, a start button and a horizontal list of quick filters. Picker and switch callbacks
 * update private state and then call updateStatusText, which rebuilds the one-line summary.
 * getScannerSettings reads that state, and the start button and quick-filter taps send it to
 * scannerSetupListener. The host drives the view through onStart/onStop, show/hide,
 * onCapabilitiesChanged and animateTransition as the panel slides. The start button is inflated
 * here, removed from this layout in init and handed to buttonOverlay in onStart, so lookups for it
 * must come from the view cache.
 */
package app.scanner.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.Dimens
import app.ScreenActivity
import app.ViewIds
import app.api.UserOptionsLoader
import app.welledex.model.Filter
import app.welledex.model.SessionState
import app.welledex.model.SettingList
import app.drive.common.AppPrefs
import app.quarenor.IntroScreenHost
import app.quarenor.WarningsPresenter
import app.location.ui.LifecycleView
import app.location.ui.StatusBarScrimView
import app.location.ui.Validatable
import app.map.panel.HeaderSlideView
import app.map.panel.MeasuringLayout
import app.map.panel.NestedScrollLayout
import app.offer.order.BookingPresenter
import app.scanner.ui.legend.LegendAdapter
import app.scanner.overlay.ScannerLabelsKt.formatFilters
import app.scanner.overlay.ScannerLabelsKt.formatStartDelay
import app.scanner.overlay.ScannerLabelsKt.formatWaitDuration
import app.ui.util.exactSpec
import app.ui.util.isViewVisible
import app.ui.util.setOrigin
import app.ui.util.unspecifiedSpec
import com.yandex.mobile.drive.R
import com.yandex.mobile.drive.view.datepicker.DatePicker
import com.yandex.mobile.drive.view.datepicker.TimePicker
import com.yandex.mobile.drive.view.scanner.SwitchSettingsView
import d.i.a.b.e.r.f
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

@SuppressLint("ViewConstructor")
class ScannerSetupView(
    context: Context,
    val buttonOverlay: OverlayButtonView,
    overlayHolder: MeasuringLayout,
    val scroll: HeaderSlideView,
    val parentView: NestedScrollLayout
) : FrameLayout(context), LifecycleView, Validatable, CapabilitiesListener {
    /**
     * Part of the offset applied to the quick-filter list in animateTransition.
     */
    private val statusBarHeight = StatusBarScrimView.companion.statusBarHeight
    private val filtersAdapter = LegendAdapter()
    /**
     * Result of toTimestamp; 0 is the "now" value it returns for a past time today.
     */
    private var startTimestamp = 0L
    /**
     * Raw value from the await TimePicker; it is formatted for display, sent in ScannerSettings
     * and saved to AppPrefs.
     */
    private var awaitTimestamp = 0L
    /**
     * Walk time in minutes with the +5 offset from setWalkTimeMinutes already added, so it ranges
     * from 5 to 25.
     */
    private var walkTimeMinutes = 0L
    /**
     * Whether capabilities allow auto-booking; autoBookingOn is the user's own choice and is kept
     * separately.
     */
    private var autoBookingEnabled = true
    /**
     * Only changed by user toggles and bindSettings, so a switch forced off by capabilities does
     * not lose the user's choice.
     */
    private var autoBookingOn = false
    /**
     * While false, the scannerFilters getter returns an empty list, so settings and status text
     * carry no filters.
     */
    private var filterSettingsEnabled = true
    /**
     * Started and stopped with this view in onStart/onStop; quick-filter taps run loadWarnings on
     * it before the scanner starts.
     */
    private val jobScope = WarningsPresenter()
    private val overlayHost = IntroScreenHost(overlayHolder, app.quarenor.EmptyStringHandler.INSTANCE)
    /**
     * Not part of this layout: hide() adds it to parentView and show() removes it.
     */
    private val recyclerView: RecyclerView

    // filters are hidden while the capabilities do not allow filter settings
    @SuppressLint("SetTextI18n")
    var scannerFilters: List<Filter> = emptyList()
        get() = if (filterSettingsEnabled) field else emptyList()
        set(value) {
            // List equality, so setting an equal list does not refresh the text or post the
            // updater again.
            if (field != value) {
                field = value
                val textView = findViewCached(
                    ViewIds.filterSettingsDetails
                ) as AppCompatTextView
                // Reads through the getter, so when filter settings are disabled the text is built
                // from an empty list.
                val filters = scannerFilters
                // At most three names are shown. With 5 filters, the first 3 are joined with ", "
                // and the scanner_filters_more string gets remaining = 2.
                val shownFilters = filters.take(3)
                val filtersText = shownFilters.joinToString { it.text }
                val remaining = filters.size - shownFilters.size
                textView.text = if (remaining == 0) {
                    filtersText
                } else {
                    buildString {
                        append(filtersText)
                        append(context.getString(R.string.scanner_filters_more, remaining))
                    }
                }
                // The visibility change runs 100 ms later; show() cancels it with removeCallbacks.
                textView.postDelayed(filterTextUpdater, 100)
                updateStatusText()
            }
        }

    /**
     * Shows the filter details line only when the getter yields a non-empty list.
     */
    private val filterTextUpdater = Runnable {
        val textView = findViewCached(ViewIds.filterSettingsDetails) as AppCompatTextView
        setViewVisibleAnimated(textView, scannerFilters.isNotEmpty())
    }

    /**
     * Created on first lookup. Keeps references to views even after they leave this layout, as the
     * start button does in init.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private var expanded = false
    private var translationBaseY: Int? = null

    /**
     * Looks up a view by id once and then returns the cached reference. A null result is stored,
     * but because the check is for null it is looked up again on the next call.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    init {
        // Inflates with attachToRoot = true, so every findViewCached lookup below searches this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.view_scanner_setup, this, true)

        recyclerView = RecyclerView(context).also { recycler ->
            recycler.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The 8 dp side padding together with clipToPadding = false lets items scroll under
            // the edges.
            recycler.setPadding(Dimens.dpToPx(8).toInt(), 0, Dimens.dpToPx(8).toInt(), 0)
            recycler.clipToPadding = false
            recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recycler.adapter = filtersAdapter
        }

        (findViewCached(ViewIds.scannerSettingsGroup) as LinearLayout).visibility = INVISIBLE
        (findViewCached(ViewIds.scannerSettingsGroup) as LinearLayout).alpha = 0f

        (findViewCached(ViewIds.distanceSeekBar) as SeekBar).apply {
            // Progress runs from 0 to 20, and setWalkTimeMinutes adds 5, giving 5 to 25 minutes.
            max = 20
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Called for programmatic changes as well as user drags;
                        // setWalkTimeMinutes ignores values that are already set.
                        setWalkTimeMinutes(progress)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                }
            )
        }

        (findViewCached(ViewIds.startTimestampPicker) as DatePicker).onChanged = { days, hours, minutes ->
            val newTimestamp = toTimestamp(days, hours, minutes)
            if (startTimestamp != newTimestamp) {
                // Only a changed timestamp updates the label and status text.
                startTimestamp = newTimestamp
                (findViewCached(
                    ViewIds.startTimestampValue
                ) as TextView).text = formatStartDelay(context, newTimestamp).capitalize()
                updateStatusText()
            }
        }
        (findViewCached(ViewIds.awaitTimePicker) as TimePicker).setOnChanged { time ->
            if (awaitTimestamp != time) {
                // Same rule as the date picker: an unchanged value causes no label or status
                // update.
                awaitTimestamp = time
                (findViewCached(
                    ViewIds.awaitTimeValue
                ) as TextView).text = formatWaitDuration(context, time).capitalize()
                updateStatusText()
            }
        }
        (findViewCached(ViewIds.startTimestampSettings) as FrameLayout).setOnClickListener(SetupClickListener(1, this))
        (findViewCached(ViewIds.awaitTimeSettings) as FrameLayout).setOnClickListener(SetupClickListener(2, this))
        (findViewCached(ViewIds.filterSettings) as ConstraintLayout).setOnClickListener(SetupClickListener(3, this))
        (findViewCached(ViewIds.startScanner) as AppCompatTextView).setOnClickListener(SetupClickListener(4, this))
        (findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).onCheckedListener = { checked, fromUser ->
            if (fromUser) autoBookingOn = checked
            updateStatusText()
        }
        (findViewCached(ViewIds.chevron) as ImageView).setOnClickListener(SetupClickListener(5, this))
        (findViewCached(ViewIds.preferencesStatus) as AppCompatTextView).setOnClickListener(SetupClickListener(0, this))

        // When a quick filter is tapped, the scanner starts right away with that item's event,
        // provided settings can be built and canStartScanner accepts them.
        filtersAdapter.differ.subscribe { item: SettingList.Options.ScannerFastFilter ->
            getScannerSettings()?.let { settings ->
                val listener = scannerSetupListener
                // The listener must be a BookingPresenter; the cast throws otherwise.
                if (listener != null && (listener as BookingPresenter).canStartScanner(settings)) {
                    (context as? ScreenActivity)?.ensureOverlay()
                    // startScanner runs in the loadWarnings callback, after the warnings step for
                    // item.event.
                    jobScope.loadWarnings(item.event, null) {
                        (scannerSetupListener as BookingPresenter?)?.startScanner(settings, item.event)
                    }
                }
            }
        }

        // The start button was cached above before it is removed, so findViewCached still returns
        // it later; findViewById would not find it in this layout any more.
        removeView((findViewCached(ViewIds.startScanner) as AppCompatTextView))
    }

    /**
     * One listener type for all clicks, chosen by kind: 0 status line, 1 start-time row, 2 await
     * row, 3 filter row, 4 start button, 5 chevron.
     */
    private class SetupClickListener(private val kind: Int, private val owner: ScannerSetupView) : View.OnClickListener {
        override fun onClick(v: View?) {
            when(kind) {
                // Tapping the collapsed summary fully expands the panel.
                0 -> owner.scroll.expandFully()
                // Toggles the date picker and always closes the time picker, so at most one of the
                // two is open.
                1 -> {
                    owner.setViewVisibleAnimated(owner.findViewCached(ViewIds.startTimestampPicker) as DatePicker, !(owner.findViewCached(ViewIds.startTimestampPicker) as DatePicker).isViewVisible)
                    owner.setViewVisibleAnimated(owner.findViewCached(ViewIds.awaitTimePicker) as TimePicker, false)
                }
                2 -> {
                    owner.setViewVisibleAnimated(owner.findViewCached(ViewIds.awaitTimePicker) as TimePicker, !(owner.findViewCached(ViewIds.awaitTimePicker) as TimePicker).isViewVisible)
                    owner.setViewVisibleAnimated(owner.findViewCached(ViewIds.startTimestampPicker) as DatePicker, false)
                }
                // No-op when no navigator is set.
                3 -> owner.scannerSetupNavigator?.openFilters()
                // Nothing happens if settings are null or canStartScanner rejects them; the event
                // argument is null, unlike quick-filter starts.
                4 -> owner.getScannerSettings()?.let { settings ->
                    if ((owner.scannerSetupListener as BookingPresenter?)?.canStartScanner(settings) == true) {
                        (owner.scannerSetupListener as BookingPresenter?)?.startScanner(settings, null)
                    }
                }
                // Toggles: when fully expanded, open() is called; otherwise the panel expands
                // fully.
                5 -> {
                    if (owner.expanded) owner.scroll.open()
                    else owner.scroll.expandFully()
                }
            }
        }
    }

    /**
     * Returns null when there is no scanCenterProvider or it has no scanArea. The walk time goes
     * out in seconds (10 min → 600), and auto-booking comes from the switch state, not
     * autoBookingOn.
     */
    private fun getScannerSettings(): ScannerSettings? {
        return (scanCenterProvider as ScanAreaController?)?.scanArea?.let { scanArea ->
            ScannerSettings(
                scanArea,
                f.c(),
                startTimestamp,
                awaitTimestamp,
                TimeUnit.MINUTES.toSeconds(walkTimeMinutes),
                (findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).isChecked,
                scannerFilters
            )
        }
    }

    // converts the picked day offset and time of day into a timestamp; 0 means "now"
    fun toTimestamp(days: Int, hours: Int, minutes: Int): Long {
        // Nothing is said here about what f.b() and f.c() return; the arithmetic below just
        // combines them.
        val currentTimeSeconds = f.b()
        // Seconds since midnight for the chosen time, e.g. 14:30 → (14*60+30)*60 = 52200.
        val dayTimeSeconds = (hours * 60 + minutes) * 60

        // For day 0, a time of day not above the f.b() value gives 0, the "now" timestamp.
        if (days == 0 && dayTimeSeconds <= currentTimeSeconds) {
            return 0
        }

        // E.g. days = 1 at 14:30 gives 86400 + (f.c() - f.b() + 52200).
        return days * 24 * 60 * 60 + (f.c() - currentTimeSeconds + dayTimeSeconds)
    }

    /**
     * Cast to BookingPresenter wherever it is used.
     */
    var scannerSetupListener: ScannerSetupListener? = null
    var scannerSetupNavigator: ScannerNavigator? = null

    /**
     * Cast to ScanAreaController in getScannerSettings, and scanAreaListener is cast the same way
     * in setWalkTimeMinutes.
     */
    var scanCenterProvider: ScanAreaObserver? = null
    var scanAreaListener: ScanAreaHandler? = null

    @SuppressLint("SetTextI18n")
    fun setWalkTimeMinutes(walkTimeMinutes: Int) {
        // Seek bar progress 0 maps to 5 minutes, 20 to 25.
        val minutes = walkTimeMinutes + 5L
        if (this.walkTimeMinutes != minutes) {
            this.walkTimeMinutes = minutes
            (findViewCached(
                ViewIds.walkTimeValue
            ) as TextView).text = context.getString(
                R.string.radar_isochron_minutes,
                minutes
            )
            // The controller's radius is kept in seconds of walk time, e.g. 10 minutes → 600.
            scanAreaListener?.let { listener ->
                val seconds = TimeUnit.MINUTES.toSeconds(minutes)
                val controller = listener as ScanAreaController
                // Only a changed, positive value is applied, so repeated calls do not redraw.
                if (controller.radius != seconds && seconds > 0L) {
                    controller.radius = seconds
                    val scanArea = controller.scanArea
                    // The polygon is redrawn only while scanning and only when an area exists.
                    if (scanArea != null && controller.scanning) {
                        controller.updatePolygon(scanArea)
                    }
                }
            }
        }
    }

    fun bindSettings(scanner: SessionState.IdleState) {
        // Seconds → minutes, clamped to 5..25, then shifted to seek bar progress. E.g. 600 s → 10
        // → progress 5; 120 s → 2 → 5 → progress 0.
        val progress = (scanner.walkTimeSeconds.toInt() / 60).coerceIn(5, 25) - 5
        (findViewCached(ViewIds.distanceSeekBar) as SeekBar).progress = progress
        // Passes progress, not minutes; the +5 in setWalkTimeMinutes restores the minute value.
        setWalkTimeMinutes(progress)
        (findViewCached(ViewIds.awaitTimePicker) as TimePicker).setTime(scanner.awaitTimeSeconds.toInt())
        (findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).isChecked = scanner.autoBookingEnabled
        // Set directly because the switch listener only copies user changes.
        autoBookingOn = scanner.autoBookingEnabled
        updateStatusText()
    }

    override fun onStart() {
        this.jobScope.onStart()
        // Resets the start button offset and base, so animateTransition captures a new base on its
        // next call below the limit.
        recyclerView.translationY = 0f
        (findViewCached(ViewIds.startScanner) as TextView).translationY = 0f
        translationBaseY = null
        // The overlay now hosts the start button; it fades in after 300 ms.
        buttonOverlay.setButton(findViewCached(ViewIds.startScanner) as AppCompatTextView)
        (findViewCached(ViewIds.startScanner) as TextView).alpha = 0f
        (findViewCached(ViewIds.startScanner) as AppCompatTextView).animate().alpha(1f).setStartDelay(300).start()
    }

    /**
     * Releases the button from the overlay, the reverse of onStart.
     */
    override fun onStop() {
        this.jobScope.onStop()
        buttonOverlay.setButton(null)
    }

    override fun show() {
        // Clearing filters and cancelling the posted updater keep a late runnable from reshowing
        // the details line.
        scannerFilters = emptyList()
        (findViewCached(ViewIds.filterSettingsDetails) as AppCompatTextView).removeCallbacks(filterTextUpdater)
        // Pickers and the details line are collapsed only if one is visible. The view is then
        // measured at exact width with unspecified height and its bounds are set directly.
        if ((findViewCached(ViewIds.startTimestampPicker) as DatePicker).isViewVisible || (findViewCached(ViewIds.awaitTimePicker) as TimePicker).isViewVisible || (findViewCached(ViewIds.filterSettingsDetails) as AppCompatTextView).isViewVisible) {
            (findViewCached(ViewIds.startTimestampPicker) as DatePicker).visibility = GONE
            (findViewCached(ViewIds.awaitTimePicker) as TimePicker).visibility = GONE
            (findViewCached(ViewIds.filterSettingsDetails) as AppCompatTextView).visibility = GONE
            TransitionManager.beginDelayedTransition(this)

            // re-measure with the pickers hidden
            measure(
                exactSpec(width),
                unspecifiedSpec
            )
            setOrigin(left, top)
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
        // Saves the current walk time (in seconds), await value and user auto-booking choice.
        AppPrefs.INSTANCE.setScannerWalkTime(TimeUnit.MINUTES.toSeconds(walkTimeMinutes))
        AppPrefs.INSTANCE.setScannerAwaitTime(awaitTimestamp)
        AppPrefs.INSTANCE.setScannerAutoBookingEnabled(autoBookingOn)

        // Detaches the quick-filter list; hide() attaches it again.
        parentView.removeView(recyclerView)
    }

    /**
     * Clears the date picker, refreshes the start label from the stored timestamp, loads the quick
     * filters and attaches the list to parentView.
     */
    override fun hide() {
        (findViewCached(ViewIds.startTimestampPicker) as DatePicker).setTime(null)
        (findViewCached(
            ViewIds.startTimestampValue
        ) as TextView).text = formatStartDelay(
            context,
            startTimestamp
        ).capitalize()

        // The weak reference lets the load callback do nothing if this view has already been
        // collected.
        val ref = WeakReference(this)
        UserOptionsLoader.instance.load { options ->
            val view = ref.get() ?: return@load
            // A null options result leaves the list as it was.
            if (options != null) {
                view.filtersAdapter.setItems(options.scannerFastFilters)
                TransitionManager.beginDelayedTransition(view.recyclerView, Fade(Fade.IN))
                // Measures at most the screen width with free height, then places the list at 0,0
                // inside parentView.
                view.recyclerView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        Resources.getSystem().displayMetrics.widthPixels,
                        View.MeasureSpec.AT_MOST
                    ),
                    unspecifiedSpec
                )
                view.recyclerView.setOrigin(0, 0)
            }
        }
        parentView.addView(recyclerView)
    }

    /**
     * Does nothing unless a capability flag changes. Re-allowing auto-booking restores the switch
     * to autoBookingOn, because checked = autoBookingOn && allowed.
     */
    override fun onCapabilitiesChanged(capabilities: ScannerCapabilities) {
        val newAutoBookingEnabled = capabilities.autoBookingAllowed
        val newFilterSettingsEnabled = capabilities.filtersAllowed

        if (autoBookingEnabled != newAutoBookingEnabled || filterSettingsEnabled != newFilterSettingsEnabled) {
            // Setting isChecked here does not change autoBookingOn, because the switch listener
            // only copies changes made by the user.
            autoBookingEnabled = newAutoBookingEnabled
            (findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).isChecked = autoBookingOn && newAutoBookingEnabled
            (findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).isEnabled = newAutoBookingEnabled
            this.filterSettingsEnabled = newFilterSettingsEnabled
            (findViewCached(ViewIds.filterSettings) as ConstraintLayout).isClickable = newFilterSettingsEnabled
            (findViewCached(ViewIds.filterSettingsCaption) as AppCompatTextView).isEnabled = newFilterSettingsEnabled
            (findViewCached(ViewIds.filterSettingsImage) as ImageView).alpha = when (newFilterSettingsEnabled) {
                // Disabled filter settings dim the icon to 30% and make the row unclickable.
                true -> 1.0f
                false -> 0.3f
            }
            updateStatusText()
        }
    }

    /**
     * ratio 0 is fully expanded (settingsRatio 1). The status line fades out over settingsRatio
     * 0..0.25 (1 - 4x reaches 0). The settings group's input goes from 0 to 1 over about
     * 0.11..0.44 (3x - 0.33).
     */
    fun animateTransition(offset: Int, ratio: Float) {
        // Clamped so ratios outside 0..1 do not overdrive alpha or rotation.
        val settingsRatio = (1f - ratio).coerceIn(0f, 1f)
        (findViewCached(
            ViewIds.scannerSettingsGroup
        ) as LinearLayout).alpha = ScannerAnimations.ACCELERATE_IN.getInterpolation(((settingsRatio * 3 - 0.33f).coerceIn(0f, 1f)))
        (findViewCached(
            ViewIds.preferencesStatus
        ) as TextView).alpha = ScannerAnimations.ACCELERATE_OUT.getInterpolation(((1f - 4 * settingsRatio)).coerceIn(0f, 1f))

        (findViewCached(ViewIds.scannerSettingsGroup) as LinearLayout).apply {
            // Makes the group INVISIBLE at zero alpha and VISIBLE otherwise; visibility is only
            // assigned when it changes.
            val groupVisibility = if (alpha == 0f) INVISIBLE else VISIBLE
            if (visibility != groupVisibility) visibility = groupVisibility
        }

        // Below 290 dp the start button follows the panel. The first offset seen becomes the base,
        // e.g. base 200 and offset 150 give translationY 50.
        val bigLimit = Dimens.dpToPx(290)
        val offsetFloat = offset.toFloat()
        if (offsetFloat < bigLimit) {
            val baseY: Int = translationBaseY ?: offset
            if (translationBaseY == null) translationBaseY = offset
            (findViewCached(
                ViewIds.startScanner
            ) as TextView)
                .translationY = (baseY - offset).toFloat()
        } else {
            // At or above the limit the button sits at rest and the base is cleared for the next
            // approach.
            translationBaseY = null
            (findViewCached(
                ViewIds.startScanner
            ) as TextView)
                .translationY = 0f
        }
        (findViewCached(ViewIds.chevron) as ImageView).rotation = 180f * settingsRatio
        // True only when settingsRatio is exactly 1; back handling and the chevron click use this.
        expanded = settingsRatio >= 1f
        val currentLimit = bigLimit.toInt()
        // Goes from 5/6 at offset 0 to 1 at the limit. It is floored at 0.001 so negative offsets
        // cannot make it zero or negative, and dividing by it enlarges the list shift at small
        // offsets.
        val speed = if (offset < currentLimit) ((offsetFloat / currentLimit + 5f) / 6f).coerceAtLeast(0.001f) else 1f
        recyclerView.translationY = (-scroll.currentShift.toFloat() + Dimens.dp90 + statusBarHeight - ScannerAnimations.SHIFT_DP - Dimens.dpToPx(16)) / speed
    }

    /**
     * Returns early when visibility already matches, so no transition starts. Visible means
     * VISIBLE, hidden means GONE.
     */
    fun setViewVisibleAnimated(view: View, visible: Boolean) {
        if (view.isViewVisible == visible) return
        TransitionManager.beginDelayedTransition(this, null)
        view.visibility = if (visible) VISIBLE else GONE
        // This view must sit directly in a NestedScrollLayout; the cast throws otherwise. Children
        // are laid out again at the parent's current size.
        val nestedParent = parent as NestedScrollLayout
        nestedParent.layoutChildren(nestedParent.measuredWidth, nestedParent.measuredHeight)
    }

    /**
     * Closes an open picker and consumes back only if the panel is fully expanded; with no picker
     * open it returns false.
     */
    override fun onBackPressed(): Boolean {
        TransitionManager.beginDelayedTransition(this)
        when {
            (findViewCached(ViewIds.startTimestampPicker) as DatePicker).isViewVisible -> {
                setViewVisibleAnimated(findViewCached(ViewIds.startTimestampPicker) as DatePicker, false)
                return expanded
            }
            (findViewCached(ViewIds.awaitTimePicker) as TimePicker).isViewVisible -> {
                setViewVisibleAnimated(findViewCached(ViewIds.awaitTimePicker) as TimePicker, false)
                return expanded
            }
        }
        return false
    }

    /**
     * Builds "[auto, ]start, wait, filters" from current state; called after every change that
     * affects it.
     */
    @SuppressLint("SetTextI18n")
    fun updateStatusText() {
        val startString =
            when {
                // Timestamps not above f.c(), including the 0 "now" value, show the start_now
                // string.
                startTimestamp <= f.c() -> {
                    // Capitalized only when there is no "auto" prefix, since it then begins the
                    // line.
                    if ((findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).isChecked) context.getString(R.string.start_now)
                    else context.getString(R.string.start_now).capitalize()
                }
                else -> formatStartDelay(context, startTimestamp)
            }

        // Uses the getter, so filters are left out while filter settings are disabled.
        val filtersString = formatFilters(context, scannerFilters)
        (findViewCached(
            ViewIds.preferencesStatus
        ) as TextView).text = buildString {
            // Reads the switch, not autoBookingOn, so a switch forced off by capabilities drops
            // the prefix.
            if ((findViewCached(ViewIds.autoBookingSettings) as SwitchSettingsView).isChecked) {
                append(context.getString(R.string.radar_auto))
                append(", ")
            }
            append(startString)
            append(", ")
            append(
                formatWaitDuration(
                    context,
                    awaitTimestamp
                )
            )
            append(", ")
            append(filtersString)
        }
    }
}
