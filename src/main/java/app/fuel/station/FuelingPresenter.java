/*
 * A fueling session state machine driven by polled status strings. scheduleStatusPoll posts a
 * fetch four seconds later, FuelingInfoListener passes the result to onStatusChanged, and that
 * method updates the screen and schedules the next poll. The loop runs while readyToStart is set.
 * A ready status that follows any other status ends the session through finishFueling.
 * requestCancel either finishes locally or, while active, sends a cancel request guarded by
 * cancelPending. Each callback class in this package writes these public flags directly.
 */
package app.fuel.station;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import app.Dimens;
import app.ViewIds;
import app.api.ApiConfig;
import app.keys.AlertDialogHelper;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.itangqi.waveloadingview.WaveLoadingView;

public final class FuelingPresenter implements FuelingScreen.FuelingPresenterCallback {
    /**
     * While true, requestCancel goes through the cancel API. When false, it finishes the screen
     * locally.
     */
    public boolean active;
    /**
     * True while a cancel request is in flight. requestCancel ignores calls until one of the
     * wrapper callbacks clears it.
     */
    public boolean cancelPending;
    /**
     * The last error message. It is passed to finishFueling and kept until overwritten.
     */
    public String errorMessage;
    /**
     * Gates onStatusChanged and keeps the polling loop alive. Clearing it stops both.
     */
    public boolean readyToStart;
    public final FuelingScreen screen;
    public String stationId;
    /**
     * Set by every status that is not a ready status. A later ready status with this set means the
     * session is over.
     */
    public boolean statusPending;

    public FuelingPresenter(FuelingScreen screen2) {
        if (screen2 == null) {
            Intrinsics.checkNotNullParameter(null, "fuelingScreen");
            throw null;
        }
        this.screen = screen2;
    }

    // Polls the fueling status again after four seconds while polling is enabled.
    public final void scheduleStatusPoll() {
        // The flag is checked again when the runnable fires, so clearing readyToStart within the
        // four seconds stops a poll that has already been posted. View.postDelayed runs the
        // runnable on the UI thread.
        if (this.readyToStart) {
            this.screen.rootView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FuelingPresenter fuelingPresenter = FuelingPresenter.this;
                    if (fuelingPresenter.readyToStart) {
                        ApiConfig.INSTANCE.fetchFuelingInfo(new FuelingInfoListener(fuelingPresenter));
                    }
                }
            }, TimeUnit.SECONDS.toMillis(4));
        }
    }

    public final void onStatusChanged(String status, String message, String notes) {
        // Updates that arrive after readyToStart is cleared are ignored entirely, and nothing is
        // rescheduled.
        if (!this.readyToStart) {
            return;
        }
        // An empty status falls through to the reschedule below, so polling continues unchanged.
        if (status.length() > 0) {
            if (kotlin.collections.SetsKt.setOf("Completed").contains(status)) {
                // Completion switches the screen to the success state and turns the top button
                // into a done button.
                this.active = true;
                this.statusPending = true;
                FuelingScreen fuelingScreen = this.screen;
                AppCompatTextView headerNotes = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.headerNotes);
                Intrinsics.checkNotNullExpressionValue(headerNotes, "view.headerNotes");
                if (notes == null) {
                    notes = "";
                }
                headerNotes.setText(notes);
                fuelingScreen.setSelectorVisibility(View.INVISIBLE);
                FuelTextStyler fuelTextStyler = fuelingScreen.textStyler;
                AppCompatTextView processState = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.processState);
                Intrinsics.checkNotNullExpressionValue(processState, "view.processState");
                fuelTextStyler.showSuccessBadge(processState);
                AppCompatTextView processStateShadow = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.processStateShadow);
                Intrinsics.checkNotNullExpressionValue(processStateShadow, "view.processStateShadow");
                processStateShadow.setVisibility(View.VISIBLE);
                WaveLoadingView waveLoadingView = (WaveLoadingView) fuelingScreen.rootView.findViewById(ViewIds.waveView);
                Intrinsics.checkNotNullExpressionValue(waveLoadingView, "view.waveView");
                waveLoadingView.setVisibility(View.INVISIBLE);
                FuelTextStyler fuelTextStyler2 = fuelingScreen.textStyler;
                AppCompatTextView topSwitch = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.topSwitch);
                Intrinsics.checkNotNullExpressionValue(topSwitch, "view.topSwitch");
                fuelTextStyler2.styleBlueButton(topSwitch, R.string.fuel_station_fueling_done);
                AppCompatTextView topSwitch2 = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.topSwitch);
                Intrinsics.checkNotNullExpressionValue(topSwitch2, "view.topSwitch");
                ViewUtilsKt.setBottomMargin(topSwitch2, (int) Dimens.dpToPx(36));
                // The done button's action holds the presenter only weakly.
                WeakReference weakReference = new WeakReference(fuelingScreen.presenter);
                AppCompatTextView topSwitch3 = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.topSwitch);
                Intrinsics.checkNotNullExpressionValue(topSwitch3, "view.topSwitch");
                ViewUtilsKt.tapDelayed(topSwitch3, new FuelingFinishedAction(weakReference));
                AppCompatTextView supportSwitch = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.supportSwitch);
                Intrinsics.checkNotNullExpressionValue(supportSwitch, "view.supportSwitch");
                supportSwitch.setVisibility(View.INVISIBLE);
                AppCompatTextView bottomSwitch = (AppCompatTextView) fuelingScreen.rootView.findViewById(ViewIds.bottomSwitch);
                Intrinsics.checkNotNullExpressionValue(bottomSwitch, "view.bottomSwitch");
                bottomSwitch.setVisibility(View.GONE);
            } else if (kotlin.collections.SetsKt.setOf(new String[]{"OrderCreated", "PaymentInProgress", "AcceptOrder", "WaitingRefueling", "Fueling"}).contains(status)) {
                this.active = true;
                this.statusPending = true;
                this.screen.showProcessing(message);
            } else if (kotlin.collections.SetsKt.setOf(new String[]{"Expire", "StationCanceled", "UserCanceled", "ErrorPayment", "Unknown", "ServerProblems"}).contains(status)) {
                this.active = true;
                this.statusPending = true;
                this.errorMessage = message;
                this.screen.showError(message);
            } else if (kotlin.collections.SetsKt.setOf(new String[]{"ReadyForStart", "NotInStation"}).contains(status)) {
                // Worked example: "Fueling" sets statusPending, then "ReadyForStart" sees it,
                // clears both flags and finishes. The reschedule below then finds readyToStart
                // false and stops. A ready status with no pending status just keeps polling.
                this.active = false;
                this.readyToStart = true;
                if (this.statusPending) {
                    this.statusPending = false;
                    this.readyToStart = false;
                    this.screen.finishFueling(this.stationId, this.errorMessage);
                }
            } else {
                // Any status not listed above is handled like an error.
                this.active = true;
                this.statusPending = true;
                this.errorMessage = message;
                this.screen.showError(message);
            }
        }
        // Runs after every branch. Polling therefore continues unless a branch has just cleared
        // readyToStart.
        scheduleStatusPoll();
    }

    /**
     * Ignored while a cancel is pending. If active, it sends a USER_CANCEL request. Otherwise it
     * stops polling and finishes with the stored station id and error message.
     */
    public void requestCancel() {
        if (!this.cancelPending) {
            if (this.active) {
                // Receives the cancel result message, or "unknown error" when it is null. It shows
                // the message in an alert and leaves active true, so another cancel goes to the
                // API again.
                final class CancelResultHandler extends Lambda implements Function1 {
                    public CancelResultHandler() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object value) {
                        String message = (String) value;
                        if (message == null) {
                            message = "unknown error";
                        }
                        FuelingPresenter fuelingPresenter = FuelingPresenter.this;
                        fuelingPresenter.active = true;
                        FuelingScreen fuelingScreen = fuelingPresenter.screen;
                        AlertDialogHelper.showAlert$default(fuelingScreen.activity.getAlertDialog(), null, message, null, null, null, null, null, Integer.valueOf(R.string.alert_good), null, null, null, null, null, null, false, null, 65405);
                        return Unit.INSTANCE;
                    }
                }
                CancelResultHandler cancelResultHandler = new CancelResultHandler();
                // Ends the session after the cancel request: it marks the presenter inactive,
                // stops polling and finishes the screen.
                final class CancelDismissHandler extends Lambda implements Function0 {
                    public CancelDismissHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        FuelingPresenter fuelingPresenter = FuelingPresenter.this;
                        fuelingPresenter.active = false;
                        fuelingPresenter.readyToStart = false;
                        fuelingPresenter.screen.finishFueling(fuelingPresenter.stationId, fuelingPresenter.errorMessage);
                        return Unit.INSTANCE;
                    }
                }
                CancelDismissHandler cancelDismissHandler = new CancelDismissHandler();
                // Set before the request so repeated taps do nothing. Both wrappers clear it
                // before their handler runs.
                this.cancelPending = true;
                ApiConfig.INSTANCE.cancelFueling("USER_CANCEL", new CancelConfirmCallback(this, cancelResultHandler), new CancelDismissCallback(this, cancelDismissHandler));
                return;
            }
            this.readyToStart = false;
            this.screen.finishFueling(this.stationId, this.errorMessage);
        }
    }

    // Read and set by FuelColumnLoader when a pump column is chosen.
    public final boolean isCancelPending() {
        return this.cancelPending;
    }

    public final void setCancelPending(boolean pending) {
        this.cancelPending = pending;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
