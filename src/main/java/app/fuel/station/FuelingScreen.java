/*
 * Screen for fueling at one station. The constructor inflates the layout, fills the header, builds
 * the column picker from the station's column ids and sets the start state, in which only the
 * start button is live. Later, showProcessing and showError switch the screen into their states;
 * both hide the picker, show the support button and turn the bottom note into a back button, and
 * finishFueling closes the screen through the listener. Clicks reach the presenter through weak
 * references, while the screen itself holds the presenter strongly for its whole life. onResume
 * and onPause start and stop the wave animation and flip the presenter's readyToStart flag.
 */
package app.fuel.station;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.ScreenActivity;
import app.ViewIds;
import app.drive.common.AnalyticsReporter;
import app.welledex.model.Column;
import app.welledex.model.FuelingStation;
import app.internet.SnapScrollListener;
import app.accounts.Metrica.MetricaEvent;
import app.drive.fueling.DrivePresenter;
import app.drive.fueling.EmptyAction;
import app.screens.doc.BaseScreen;
import app.map.panel.HeaderSlideView;
import app.support.chat.ChatScreenFactory;
import app.ui.util.ViewUtilsKt;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

import me.itangqi.waveloadingview.WaveLoadingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FuelingScreen extends BaseScreen {
    public final ScreenActivity activity;
    public final View rootView;
    /**
     * Held weakly; once the listener has been collected, finishFueling does nothing.
     */
    public final WeakReference<ScreenListener> screenListenerRef;
    public final FuelTextStyler textStyler;
    public final FuelColumns columnList;
    /**
     * Built in the constructor with this screen. onBackPressed, onResume, onPause and the click
     * actions cast it to FuelingPresenter.
     */
    public final FuelingPresenterCallback presenter;
    public interface FuelingPresenterCallback {
    }
    public FuelingScreen(ScreenActivity c, FuelingStation station, String message, ScreenListener screenListener) {
        super(c, null, false, 6);
        this.activity = c;
        // Inflated without attaching to the activity container; getView hands this view out.
        this.rootView = LayoutInflater.from(this.activity.getApplicationContext()).inflate(R.layout.activity_fueling, this.activity.getContainer(), false);
        this.textStyler = new FuelTextStyler(this.activity);
        this.presenter = new FuelingPresenter(this);
        this.screenListenerRef = new WeakReference<>(screenListener);

        // Click handlers get weak references, so a tap that comes after the presenter is gone is
        // ignored rather than keeping the presenter alive.
        WeakReference<FuelingPresenterCallback> presenterWeakReference = new WeakReference(this.presenter);

        AppCompatTextView headerName = (AppCompatTextView) this.rootView.findViewById(ViewIds.headerName);
        ViewUtilsKt.tapDelayed(headerName, new HeaderClickAction(presenterWeakReference));

        ((AppCompatTextView) this.rootView.findViewById(ViewIds.headerName)).setText(station.name == null ? "" : station.name);

        ((WaveLoadingView) this.rootView.findViewById(ViewIds.waveView)).setAnimDuration(1500);

        AppCompatTextView supportSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.supportSwitch);
        // The support handler captures nothing, so one shared instance serves every screen.
        ViewUtilsKt.tapDelayed(supportSwitch, FuelingScreen.SupportClickAction.instance);

        // The support button is styled now but hidden again further down. Only showError and
        // showProcessing make it visible.
        this.textStyler.styleGrayButton((TextView) this.rootView.findViewById(ViewIds.supportSwitch), R.string.support);

        ViewUtilsKt.setBottomMargin((TextView) this.rootView.findViewById(ViewIds.supportSwitch), (int) Dimens.dpToPx(14));

        // Columns without an id are dropped, so picker positions count only ids: columns with ids
        // "1", null and "3" give the list ["1", "3"], and position 1 means "3".
        Iterable stationColumns = station.columns;
        ArrayList<String> columnIds = new ArrayList<>();
        for (Object element : stationColumns) {
            Column column = (Column) element;
            String id = column.id;
            if (id != null) {
                columnIds.add(id);
            }
        }
        RecyclerView columnList = (RecyclerView) this.rootView.findViewById(ViewIds.columnList);
        this.columnList = new FuelColumns(columnList, this.textStyler, columnIds);
        FuelColumns fuelColumns = this.columnList;
        fuelColumns.getRecyclerView().getContext();
        // Horizontal and not reversed, so position 0 is the leftmost cell.
        LinearLayoutManager lm = new LinearLayoutManager(fuelColumns.getRecyclerView().getContext(), RecyclerView.HORIZONTAL, false);
        fuelColumns.getRecyclerView().setLayoutManager(lm);
        FuelColumns.ColumnAdapter adapter = new FuelColumns.ColumnAdapter(fuelColumns.textStyler, fuelColumns.items);
        fuelColumns.getRecyclerView().setAdapter(adapter);
        RecyclerView columnRecycler = fuelColumns.getRecyclerView();
        int adapterItemCount = adapter.getItemCount();
        // The spacing of 21 goes straight into item offsets, so it is in pixels. The count is read
        // once from the adapter, which must already hold the full id list.
        columnRecycler.addItemDecoration(new FuelColumns.LineItemDecoration(21, adapterItemCount));
        // Attached after the decoration, so a settled list has one cell centered, and the first
        // and last cells can also reach the center thanks to their padding.
        fuelColumns.snapHelper.attachToRecyclerView(fuelColumns.getRecyclerView());

        // Selects the column that the list snaps to
        PagerSnapHelper snapHelper = fuelColumns.snapHelper;
        SnapScrollListener snapScrollListener = new SnapScrollListener(snapHelper);
        SelectedPositionListener spl = new SelectedPositionListener(fuelColumns, adapter);
        // Set before the scroll listener is added, so the first scroll already delivers positions
        // to the adapter.
        snapScrollListener.onScrolledListener = spl;
        RecyclerView recyclerView = fuelColumns.getRecyclerView();
        recyclerView.addOnScrollListener(snapScrollListener);

        ((AppCompatTextView) this.rootView.findViewById(ViewIds.headerNotes)).setText(String.format(this.activity.getString(R.string.fuel_station_brand_notes), Arrays.copyOf(new Object[]{message}, 1)));

        // Start state: the picker is shown, and the state label, its shadow and the wave are
        // hidden.
        setSelectorVisibility(View.VISIBLE);

        AppCompatTextView processStateView = (AppCompatTextView) this.rootView.findViewById(ViewIds.processState);
        processStateView.setVisibility(View.INVISIBLE);

        AppCompatTextView processStateShadowView = (AppCompatTextView) this.rootView.findViewById(ViewIds.processStateShadow);
        processStateShadowView.setVisibility(View.INVISIBLE);

        WaveLoadingView waveView = (WaveLoadingView) this.rootView.findViewById(ViewIds.waveView);
        waveView.setVisibility(View.INVISIBLE);

        AppCompatTextView topSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.topSwitch);
        // The start button is the only live control in this state. Its tap goes to
        // FuelColumnLoader with this screen and a weak presenter reference.
        this.textStyler.styleBlueButton(topSwitch, R.string.fuel_station_fueling_start);

        AppCompatTextView topSwitch2 = (AppCompatTextView) this.rootView.findViewById(ViewIds.topSwitch);
        ViewUtilsKt.setBottomMargin(topSwitch2, (int) Dimens.dpToPx(11));

        WeakReference startPresenterRef = new WeakReference(this.presenter);

        AppCompatTextView topSwitchView = (AppCompatTextView) this.rootView.findViewById(ViewIds.topSwitch);
        ViewUtilsKt.tapDelayed(topSwitchView, new FuelColumnLoader(this, startPresenterRef));

        TextView supportSwitchDummy = (AppCompatTextView) this.rootView.findViewById(ViewIds.supportSwitch);
        // Hides the support button configured above until a later state shows it again.
        supportSwitchDummy.setVisibility(View.INVISIBLE);


        AppCompatTextView bottomSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        // The bottom view starts as a plain note: no background, dimmed text, zero height in its
        // layout params and a tap that does nothing. setupBackButton later resets the alpha,
        // height and tap when it turns this view into the back button.
        bottomSwitch.setBackgroundResource(0);

        AppCompatTextView bottomSwitch1 = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        bottomSwitch1.setText(R.string.fuel_station_fueling_start_notes);

        AppCompatTextView bottomSwitch2 = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        bottomSwitch2.setTextColor(d.i.a.b.e.r.f.b(this.activity, R.color.fuel_station_notes_black));

        TextView bottomSwitch3 = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        bottomSwitch3.setTextSize(14.0f);
        TextView bottomSwitch4 = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        bottomSwitch4.setAlpha(0.5f);
        TextView bottomSwitch5 = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        ViewGroup.LayoutParams layoutParams = bottomSwitch5.getLayoutParams();
        layoutParams.height = 0;
        ViewUtilsKt.setBottomMargin((TextView) this.rootView.findViewById(ViewIds.bottomSwitch), (int) Dimens.dpToPx(12));

        AppCompatTextView bottomSwitchDummy = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        ViewUtilsKt.tapDelayed(bottomSwitchDummy, NoOpAction.instance);


        AppCompatTextView bottomSwitchView = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        bottomSwitchView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the bottom note into the gray back button, with its fixed height and full alpha, a
     * bottom margin of dpToPx(32) and a tap that asks the presenter to cancel. showError and
     * showProcessing call it each time they run.
     */
    public final void setupBackButton(TextView view){
        this.textStyler.styleGrayButton(view, R.string.fuel_return_back);
        ViewUtilsKt.setBottomMargin(view, (int) Dimens.dpToPx(32));
        WeakReference present = new WeakReference<>(this.presenter);
        ViewUtilsKt.tapDelayed(view, new BackClickAction(present));
    }

    /**
     * Behaves like HeaderClickAction: it cancels through a weak presenter reference and does
     * nothing once the reference is cleared.
     */
    public static final class BackClickAction extends Lambda implements Function0 {
        public final WeakReference present;
        public BackClickAction(WeakReference reference) {
            super(0);
            this.present = reference;
        }

        @Override
        public Object invoke() {
            FuelingPresenterCallback presenter = (FuelingPresenterCallback) present.get();
            if (presenter != null) {
                ((FuelingPresenter) presenter).requestCancel();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Tapping the station name in the header asks the presenter to cancel, just like the back
     * button.
     */
    public static final class HeaderClickAction extends Lambda implements Function0 {
        public final WeakReference presenterRef;

        public HeaderClickAction(WeakReference presenterRef) {
            super(0);
            this.presenterRef = presenterRef;
        }

        @Override
        public Object invoke() {
            FuelingPresenterCallback present = (FuelingPresenterCallback) this.presenterRef.get();
            if (present != null) {
                ((FuelingPresenter) present).requestCancel();
            }
            return Unit.INSTANCE;
        }

    }

    public static final class SupportClickAction extends Lambda implements Function0 {
        public static final SupportClickAction instance = new SupportClickAction();

        public SupportClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.FuelSupportButton, null, null, null, 14);
            // Reads the current activity at tap time rather than keeping one. With no current
            // activity, only the analytics event is sent.
            ScreenActivity activity = ScreenActivity.holder.getCurrent();
            if (activity != null) {
                new ChatScreenFactory(activity).showSupportMenu(true);
            }
            return Unit.INSTANCE;
        }

    }

    public interface ScreenListener {
    }

    @Override
    public View getView() {
        return this.rootView;
    }

    // Closes this screen if the drive presenter still shows it
    public final void finishFueling(String stationId, String errorMessage) {
        ScreenListener screenListener = this.screenListenerRef.get();
        if (screenListener != null) {
            // The listener is assumed to be a DrivePresenter, and any other implementation fails
            // this cast.
            DrivePresenter drivePresenter = (DrivePresenter) screenListener;
            // Acts only while the drive presenter's current fueling request is this screen, so an
            // older screen cannot close a newer one.
            if (Objects.equals(drivePresenter.fuelingRequest, this)) {
                ScreenActivity screenActivity = drivePresenter.screen.getActivity();
                if (screenActivity != null) {
                    // Cleared before closing so the request no longer points at a closed screen.
                    // If the activity is null, nothing changes, including the request.
                    drivePresenter.fuelingRequest = null;
                    screenActivity.closeScreen(true);
                    // Outcomes: no station id closes the scroll panel. A station id with no error
                    // also hides the fueling state on the driving switch and updates it before
                    // closing the panel. A station id with an error only closes this screen.
                    if (stationId == null) {
                        drivePresenter.root.getScroll().close(EmptyAction.INSTANCE);
                    } else if (errorMessage == null) {
                        drivePresenter.root.getDrivingSwitch().setFuelingStateVisibility(false);
                        drivePresenter.root.getDrivingSwitch().update();
                        drivePresenter.root.getScroll().close(EmptyAction.INSTANCE);
                    }
                }
            }
        }
    }

    public final void showError(String message) {
        // A null message becomes empty text, both in the analytics map and in the header.
        if (message == null) {
            message = "";
        }
        AnalyticsReporter reporter = AnalyticsReporter.INSTANCE;
        // Reports the finish as failed, with the message under the key "error".
        AnalyticsReporter.reportEvent$default(reporter, MetricaEvent.FuelFinished, AnalyticsReporter.ReportStatus.Fail, null, Collections.singletonMap("error", message), 4);
        ((AppCompatTextView) this.rootView.findViewById(ViewIds.headerNotes)).setText(message);
        // Error state: picker, shadow, wave and start button are hidden, the red "!" badge is
        // shown, support becomes visible and the bottom view becomes the back button.
        setSelectorVisibility(View.INVISIBLE);
        FuelTextStyler fuelTextStyler = this.textStyler;
        AppCompatTextView processState = (AppCompatTextView) this.rootView.findViewById(ViewIds.processState);
        fuelTextStyler.showErrorBadge(processState);

        AppCompatTextView processStateShadow = (AppCompatTextView) this.rootView.findViewById(ViewIds.processStateShadow);
        processStateShadow.setVisibility(View.INVISIBLE);

        WaveLoadingView waveView = (WaveLoadingView) this.rootView.findViewById(ViewIds.waveView);
        waveView.setVisibility(View.INVISIBLE);

        AppCompatTextView topSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.topSwitch);
        topSwitch.setVisibility(View.INVISIBLE);
        AppCompatTextView supportSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.supportSwitch);
        supportSwitch.setVisibility(View.VISIBLE);
        AppCompatTextView bottomSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        setupBackButton(bottomSwitch);
    }

    public final void showProcessing(String message) {
        AppCompatTextView headerNotes = (AppCompatTextView) this.rootView.findViewById(ViewIds.headerNotes);
        // With no message, the header falls back to the processing text resource.
        headerNotes.setText(message == null ? this.activity.getResources().getText(R.string.fuel_station_brand_notes_processing) : message);

        setSelectorVisibility(View.INVISIBLE);

        FuelTextStyler fuelTextStyler = this.textStyler;
        AppCompatTextView processState = (AppCompatTextView) this.rootView.findViewById(ViewIds.processState);
        // clearLabel leaves the state view visible but empty, above the shadow and wave that are
        // shown next.
        fuelTextStyler.clearLabel(processState);

        AppCompatTextView processStateShadow = (AppCompatTextView) this.rootView.findViewById(ViewIds.processStateShadow);
        processStateShadow.setVisibility(View.VISIBLE);

        WaveLoadingView waveView = (WaveLoadingView) this.rootView.findViewById(ViewIds.waveView);
        // The water level goes back to zero only when the wave was hidden, so repeated calls
        // during processing do not restart it. The progress value is set to 50 on every call.
        if (waveView.getVisibility() != View.VISIBLE) {
            WaveLoadingView waveLoader = (WaveLoadingView) this.rootView.findViewById(ViewIds.waveView);
            waveLoader.setWaterLevelRatio(0.0f);
            WaveLoadingView waveLoader2 = (WaveLoadingView) this.rootView.findViewById(ViewIds.waveView);
            waveLoader2.setVisibility(View.VISIBLE);
        }
        WaveLoadingView waveLoader3 = (WaveLoadingView) this.rootView.findViewById(ViewIds.waveView);
        waveLoader3.setProgressValue(50);

        AppCompatTextView topSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.topSwitch);
        topSwitch.setVisibility(View.INVISIBLE);

        AppCompatTextView supportSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.supportSwitch);
        supportSwitch.setVisibility(View.VISIBLE);

        AppCompatTextView bottomSwitch = (AppCompatTextView) this.rootView.findViewById(ViewIds.bottomSwitch);
        setupBackButton(bottomSwitch);
    }

    /**
     * The picker list, its arrow and its selector label are always shown or hidden together. The
     * argument is a View visibility constant.
     */
    public final void setSelectorVisibility(int i) {
        this.columnList.getRecyclerView().setVisibility(i);
        AppCompatImageView selectorArrow = (AppCompatImageView) this.rootView.findViewById(ViewIds.selectorArrow);
        selectorArrow.setVisibility(i);
        AppCompatTextView selector = (AppCompatTextView) this.rootView.findViewById(ViewIds.selector);
        selector.setVisibility(i);
    }

    @Override
    public boolean onBackPressed() {
        ((FuelingPresenter) this.presenter).requestCancel();
        // Returns true on every press, after the cancel request above.
        return true;
    }

    @Override
    public void onResume() {
        ((WaveLoadingView) this.rootView.findViewById(ViewIds.waveView)).resumeAnimation();
        // The flag is set before scheduleStatusPoll is called. onPause clears it again but makes
        // no other presenter call.
        FuelingPresenter fuel = (FuelingPresenter) this.presenter;
        fuel.readyToStart = true;
        fuel.scheduleStatusPoll();
    }

    @Override
    public void onPause() {
        ((WaveLoadingView) this.rootView.findViewById(ViewIds.waveView)).pauseAnimation();
        ((FuelingPresenter) this.presenter).readyToStart = false;
    }

}
