/*
 * Panel content for one fueling station: name, address, a divider, and a columns label beside an
 * OfferColumnsView selector. Below these comes either a not-ready notice or a select-column
 * button. setStation fills the texts and columns and resets the ready station to null, so the
 * notice shows until setReadyStation receives a station. That swaps in the button and binds it to
 * an OpenFuelingAction. measureContent places the children one below another in dp offsets and
 * takes the height from whichever bottom element readyStation selects.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;

import app.Dimens;
import app.ScreenActivity;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.welledex.model.FuelingStation;
import app.drive.fueling.DrivePresenter;
import app.fuel.station.FuelingScreen;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FuelStationView extends ViewStyle {

    /**
     * Fixed to true in the constructor and returned by getHeadersNeverTinted.
     */
    public final boolean headersNeverTintedFlag;

    /**
     * Returned as is by getCloseScrollOnTouchEvent; it starts as false.
     */
    public boolean closeScrollOnTouch;

    public final AppCompatTextView titleView;

    public final AppCompatTextView addressView;

    /**
     * Notice shown only while readyStation is null; it spans the full panel width.
     */
    public final AppCompatTextView farView;

    public final View dividerView;

    public final AppCompatTextView columnsView;

    public final OfferColumnsView columnsSelector;

    public final AppCompatTextView selectColumnView;

    /**
     * Weak, so this view does not keep the listener reachable. Once the listener is collected, the
     * select button only reports the analytics event.
     */
    public final WeakReference<FuelStationListener> listenerRef;

    /**
     * Decides both which of farView and selectColumnView is visible and which branch
     * measureContent lays out. Set it through setReadyStation so the two stay in step.
     */
    public FuelingStation readyStation;

    public FuelStationView(Context context, AttributeSet attributeSet, FuelStationListener fuelStationListener, int i) {
        // Bit 2 of i discards attributeSet and bit 4 discards the listener. For example, i = 6
        // builds with neither and i = 0 keeps both.
        super(checkContext(context), (i & 2) != 0 ? null : attributeSet);
        fuelStationListener = (i & 4) != 0 ? null : fuelStationListener;
        this.listenerRef = new WeakReference<>(fuelStationListener);
        this.headersNeverTintedFlag = true;
        AppCompatTextView titleView = new AppCompatTextView(context);
        ViewUtilsKt.setTextSize(titleView, 22.0f);
        ViewUtilsKt.setFont(titleView, R.font.yandex_sans_medium);
        titleView.setTextColor(Color.BLACK);
        this.titleView = titleView;
        AppCompatTextView addressView = new AppCompatTextView(context);
        ViewUtilsKt.setTextSize(addressView, 14.0f);
        ViewUtilsKt.setFont(addressView, R.font.yandex_sans_regular);
        addressView.setTextColor(Color.parseColor("#202020"));
        this.addressView = addressView;
        AppCompatTextView farView = new AppCompatTextView(context);
        ViewUtilsKt.setTextSize(farView, 14.0f);
        ViewUtilsKt.setFont(farView, R.font.yandex_sans_regular);
        farView.setText(R.string.fuel_station_far);
        farView.setTextColor(Color.parseColor("#7F000000"));
        farView.setBackgroundColor(Color.parseColor("#ADF2F2F2"));
        farView.setGravity(Gravity.CENTER);
        this.farView = farView;
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#DEDEDE"));
        this.dividerView = view;
        AppCompatTextView columnsView = new AppCompatTextView(context);
        ViewUtilsKt.setTextSize(columnsView, 14.0f);
        ViewUtilsKt.setFont(columnsView, R.font.yandex_sans_regular);
        columnsView.setText(R.string.fuel_station_columns);
        columnsView.setTextColor(Color.parseColor("#202020"));
        this.columnsView = columnsView;
        this.columnsSelector = new OfferColumnsView(context, null, 2);
        AppCompatTextView selectColumnView = new AppCompatTextView(context);
        ViewUtilsKt.setTextSize(selectColumnView, 17.0f);
        ViewUtilsKt.setFont(selectColumnView, R.font.yandex_sans_regular);
        selectColumnView.setText(R.string.fuel_station_select_column);
        selectColumnView.setTextColor(Color.WHITE);
        selectColumnView.setBackgroundResource(R.drawable.select_column);
        selectColumnView.setGravity(Gravity.CENTER);
        this.selectColumnView = selectColumnView;
        // Starts in the not-ready state: notice visible, button hidden and bound to NoOpAction.
        setReadyStation(null);
        // Children are added in this order, which is also their drawing order.
        addView(this.titleView);
        addView(this.addressView);
        addView(this.farView);
        addView(this.dividerView);
        addView(this.columnsView);
        addView(this.columnsSelector);
        addView(this.selectColumnView);
    }

    // Parameter check that has to run before the superclass constructor
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        return context;
    }

    @Override // app.map.panel.ViewStyle
    public void measureContent(int width, int height) {
        ViewUtilsKt.measureWrap(this.titleView);
        // Each layoutAt below uses the bottom of the child placed before it, so these steps must
        // keep this order.
        ViewUtilsKt.layoutAt(this.titleView, (int) Dimens.dpToPx(19.13), (int) Dimens.dpToPx(16));
        ViewUtilsKt.measureWrap(this.addressView);
        ViewUtilsKt.layoutAt(this.addressView, (int) Dimens.dpToPx(24), this.titleView.getBottom() + (int) Dimens.dpToPx(15));
        float floatWidth = width;
        // The divider is measured exactly one dp tall; its width spec comes from widthSpec with 50
        // and the full width.
        this.dividerView.measure(ViewUtilsKt.widthSpec(50, floatWidth), ViewUtilsKt.exactly(Dimens.dpToPx(1)));
        ViewUtilsKt.layoutAt(this.dividerView, (int) Dimens.dpToPx(24), this.addressView.getBottom() + (int) Dimens.dpToPx(13));
        this.columnsView.measure(ViewUtilsKt.wrapSpec, ViewUtilsKt.exactly(Dimens.dpToPx(36)));
        ViewUtilsKt.layoutAt(this.columnsView, (int) Dimens.dpToPx(24), this.dividerView.getBottom() + (int) Dimens.dpToPx(14));
        // The selector gets the width left beside the label: for width of 400px, a 100px label and 1px
        // per dp, 400 - 48 - 100 = 252px.
        this.columnsSelector.measureContent(ViewUtilsKt.widthSpec(6, floatWidth - Dimens.dpToPx(48) - this.columnsView.getMeasuredWidth()), ViewUtilsKt.wrapSpec);
        ViewUtilsKt.layoutAt(this.columnsSelector, this.columnsView.getRight() + (int) Dimens.dpToPx(6), this.dividerView.getBottom() + (int) Dimens.dpToPx(10));
        // Branches on readyStation rather than on view visibility; the two agree while
        // setReadyStation is the only writer.
        if (this.readyStation == null) {
            // The notice takes the full width and 75 dp, starting 22 dp below the selector, and
            // its bottom is the panel's height.
            this.farView.measure(ViewUtilsKt.exactly(width), ViewUtilsKt.exactly(Dimens.dpToPx(75)));
            ViewUtilsKt.layoutAt(this.farView, 0, this.columnsSelector.getBottom() + (int) Dimens.dpToPx(22));
            setMeasuredDimension(width, this.farView.getBottom());
        } else {
            this.selectColumnView.measure(ViewUtilsKt.widthSpec(44, floatWidth), ViewUtilsKt.exactly(Dimens.dpToPx(61)));
            ViewUtilsKt.layoutAt(this.selectColumnView, (int) Dimens.dpToPx(22), this.columnsView.getBottom() + (int) Dimens.dpToPx(3));
            // The button sits 3 dp below the columns label, and the panel ends 24 dp below the
            // button.
            setMeasuredDimension(width, this.selectColumnView.getBottom() + (int) Dimens.dpToPx(24));
        }
    }

    @Override // app.map.panel.ViewStyle
    public boolean getCloseScrollOnTouchEvent() {
        return this.closeScrollOnTouch;
    }

    @Override // app.map.panel.ViewStyle
    public boolean getHeadersNeverTinted() {
        return this.headersNeverTintedFlag;
    }

    public final FuelingStation getReadyStation() {
        return this.readyStation;
    }

    public final void setReadyStation(final FuelingStation station) {
        this.readyStation = station;
        // Exactly one of the notice and the button is visible at a time.
        ViewUtilsKt.setVisible(this.farView, station == null);
        ViewUtilsKt.setVisible(this.selectColumnView, station != null);
        if (station != null) {
            ViewUtilsKt.setOnClick(this.selectColumnView, new OpenFuelingAction(station));
        } else {
            // Setting NoOpAction drops any OpenFuelingAction bound to an earlier station.
            ViewUtilsKt.setOnClick(this.selectColumnView, NoOpAction.INSTANCE);
        }
    }

    public final void setStation(FuelingStation fuelingStation) {
        if (fuelingStation == null) {
            Intrinsics.checkNotNullParameter(null, "station");
            throw null;
        }
        // Resets to not ready first, so a station shown earlier cannot be opened from the new
        // station's panel.
        setReadyStation(null);
        AppCompatTextView appCompatTextView = this.titleView;
        String name = fuelingStation.name;
        // A null name or address shows as empty text.
        if (name == null) {
            name = "";
        }
        appCompatTextView.setText(name);
        appCompatTextView = this.addressView;
        String address = fuelingStation.address;
        if (address == null) {
            address = "";
        }
        appCompatTextView.setText(address);
        this.columnsSelector.setColumns(fuelingStation.columns);
    }

    /**
     * Has no methods of its own; OpenFuelingAction requires the implementation to be a
     * DrivePresenter and casts to it.
     */
    public interface FuelStationListener {
    }

    /**
     * An inner class, so it can read the outer view's listenerRef at click time.
     */
    public final class OpenFuelingAction extends Lambda implements Function0 {

        public final FuelingStation station;

        public OpenFuelingAction(FuelingStation station) {
            super(0);
            this.station = station;
        }

        @Override
        public Object invoke() {
            // The analytics event is reported on every click, before the listener is looked up.
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.FuelShowMapFast, null, null, null, 14);
            FuelStationListener fuelStationListener = FuelStationView.this.listenerRef.get();
            if (fuelStationListener != null) {
                FuelingStation fuelingStation = this.station;
                DrivePresenter drivePresenter = (DrivePresenter) fuelStationListener;
                if (fuelingStation == null) {
                    Intrinsics.checkNotNullParameter(null, "station");
                    throw null;
                } else if (drivePresenter.fuelingRequest == null) {
                    ScreenActivity screenActivity = drivePresenter.screen.getActivity();
                    // Without an activity nothing is opened and fuelingRequest stays null, so a
                    // later tap can try again.
                    if (screenActivity != null) {
                        FuelingScreen fuelingScreen = new FuelingScreen(screenActivity, fuelingStation, drivePresenter.fuelingId, drivePresenter);
                        drivePresenter.fuelingRequest = fuelingScreen;
                        screenActivity.showScreen(fuelingScreen, true);
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }
}
