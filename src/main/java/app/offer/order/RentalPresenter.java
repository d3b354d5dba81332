/*
 * Runs the car actions of an active rental: finishing, parking, cancelling a future car and
 * requesting a riding session. Each action shows a loading state on the listener and sends a
 * request through ApiConfig, with a callback that holds this presenter weakly; the callbacks
 * update the listener and end with notifyListenerDone. Finishing runs finishRental, then
 * loadWarningLanding, FinishCallback, showLanding, RetryFinishAction and retryFinish, whose reply
 * loads the trip. isStarted, set by onStart and onStop, decides whether landings appear and
 * whether failures are retried quietly or reported, with retryCount capped by maxRetries.
 */
package app.offer.order;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Error;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.ScreenActivity;
import app.accounts.Metrica;
import app.api.ApiConfig;
import app.api.ApiResult;
import app.card.bind.CardsListScreen;
import app.welledex.model.OldState;
import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.drive.common.DriveSdkConfig;
import app.drive.fueling.StateMover;
import app.internet.ParkingAction;
import app.internet.ParkingWarningFlag;
import app.quarenor.IntroScreenHost;
import app.quarenor.LandingActionHandler;
import app.quarenor.LandingEntry;
import app.quarenor.LandingInfo;
import app.quarenor.WarningsPresenter;
import app.keys.AlertDialogHelper;
import app.location.ui.LifecycleView;
import app.main.ActiveRidePresenter;
import app.notification.ReminderScheduler;
import app.trips.service.loader.TripsServiceLocator;
import unnamed.ClosingCarAction;
import unnamed.EmptyAction;

public final class RentalPresenter implements LifecycleView {
  /**
   * A weak reference: once the listener is collected, actions and callbacks skip their listener
   * updates. Where it is used, it is cast to ActiveRidePresenter or MapPresenter.
   */
  public final WeakReference<RentalListener> listenerRef;
  public final ReminderScheduler cannotCloseDialog;
  public final TripsServiceLocator tripsServiceProvider;
  public final IntroScreenHost landingDialogBuilder;
  public final LandingActionHandler landingActionProcessor;
  public final WarningsPresenter warningLandingLoader;
  /**
   * False until onStart. While false, landings are skipped and failed park or finish replies are
   * retried instead of shown.
   */
  public boolean isStarted;
  public final int maxRetries;
  /**
   * Shared by the park and finish retry loops; only finishRental resets it to 0.
   */
  public int retryCount;


  public interface RentalListener extends StateMover {
    /** Shows or ends the ride panel's loading state with the message given (the car actions ask it). */
    void setLoadingState(boolean loading, int message);
  }

  /**
   * A null argument throws through Kotlin's null-parameter check before any field is set.
   */
  public RentalPresenter(
      TripsServiceLocator tripsServiceProvider,
      RentalListener listener,
      IntroScreenHost landingDialogBuilder,
      LandingActionHandler landingActionProcessor,
      WarningsPresenter warningLandingLoader) {
    if (tripsServiceProvider == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripsServiceProvider");
      throw null;
    }
    if (listener == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
      throw null;
    }
    if (landingDialogBuilder == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "landingDialogBuilder");
      throw null;
    }
    if (landingActionProcessor == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "landingActionProcessor");
      throw null;
    }
    if (warningLandingLoader == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "warningLandingLoader");
      throw null;
    }
    this.tripsServiceProvider = tripsServiceProvider;
    this.landingDialogBuilder = landingDialogBuilder;
    this.landingActionProcessor = landingActionProcessor;
    this.warningLandingLoader = warningLandingLoader;

    listenerRef = new WeakReference<>(listener);
    cannotCloseDialog = new ReminderScheduler(DriveSdkConfig.Companion.getContext());
    maxRetries = 3;
  }

  /**
   * A payment-required error opens the card list screen instead of an alert. Any other error,
   * including null, shows an alert built from the error and failMessage. Nothing appears if there
   * is no current activity.
   */
  public void showError(Error error, int failMessage) {
    if (error != null && error.isPaymentRequired()) {
      ScreenActivity a = ScreenActivity.Companion.getCurrent();
      if (a != null) a.showScreen(new CardsListScreen(a, EmptyHandler.INSTANCE), true);
    } else {
      ScreenActivity a = ScreenActivity.Companion.getCurrent();
      if (a != null) {
        AlertDialogHelper alertDialog = a.getAlertDialog();
        if (alertDialog != null) AlertDialogHelper.showMessage$default(alertDialog, error, failMessage, 0, null, 12);
      }
    }
  }

  /**
   * Puts the listener into the canceling-car loading state and reports the tap, then sends the
   * drop request for the session's futureOfferTagId. FutureDropCallback clears loading only if
   * both presenter and listener still exist.
   */
  public void cancelFutureCar(Session currentSession) {
    if (currentSession == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "session");
      throw null;
    }
    String fixTagId = currentSession.futureOfferTagId;
    RentalListener listener = listenerRef.get();
    if (listener != null) {
      ((ActiveRidePresenter) listener).setLoadingState(true, R.string.canceling_car);
    }

    WeakReference<RentalPresenter> ref = new WeakReference<>(this);
    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.FutureCarCanceledTap, null, null, null, 14);

    ApiConfig.INSTANCE.dropFutures(fixTagId, new FutureDropCallback(ref));
  }

  /**
   * Moves the session to Riding. SessionResultCallback handles the reply and clears loading,
   * although this method sets no loading state itself.
   */
  public void requestSession(int failMessage, kotlin.jvm.functions.Function1<? super Session, kotlin.Unit> setViewState) {
    WeakReference<RentalPresenter> ref = new WeakReference<>(RentalPresenter.this);
    ApiConfig.INSTANCE.evolveTag(OldState.Riding, false, new SessionResultCallback(ref, setViewState, failMessage));
  }

  /**
   * Starts the finish flow. It restarts the cannot-close reminder, resets retryCount to 0 for the
   * retry loop and loads the finish-stage warning landings; the request itself is sent later by
   * retryFinish.
   */
  public void finishRental(Session session, int failMessage, kotlin.jvm.functions.Function1<? super Session, kotlin.Unit> setViewState) {
    cannotCloseDialog.cancelReminder();
    cannotCloseDialog.schedule(
        R.string.push_cannot_close_car_title,
        R.string.push_cannot_close_car_body
    );

    retryCount = 0;
    Car car = session.car;
    // A session with no car gives a null point, which only suppresses the parking metrics in
    // showLanding and chooseLandingPoint.
    Point point = car != null ? car.getPoint() : null;

    WeakReference<RentalPresenter> ref = new WeakReference<>(this);

    loadWarningLanding(WarningsPresenter.Stage.FinishRental, new FinishCallback(ref, point, cannotCloseDialog, failMessage, setViewState));
  }

  /**
   * Sends the request that moves the session to Reservation, with the flag set to true. On every
   * attempt it schedules the reminder again and shows loading with failMessage, which is -1 when
   * the flow started from endRide.
   */
  public void retryFinish(ReminderScheduler cannotParkDialog, int failMessage, kotlin.jvm.functions.Function1<? super Session, kotlin.Unit> setViewState) {
    if (cannotParkDialog != null) {
      cannotParkDialog.schedule(
          R.string.push_cannot_close_car_title,
          R.string.push_cannot_close_car_body
      );
    }

    RentalListener listener = listenerRef.get();
    if (listener != null) {
      ((ActiveRidePresenter) listener).setLoadingState(true, failMessage);
    }

    WeakReference<RentalPresenter> ref = new WeakReference<>(this);
    final class FinishRetry extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
      FinishRetry() {
        super(1);
      }

      @Override
      public Object invoke(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        Session session = apiResult != null ? (Session) apiResult.value : null;
        RentalPresenter rentalPresenter = ref.get();
        // On success, the reminder is cancelled, the trip is loaded by session id
        // (TripLoadListener clears loading afterwards) and setViewState gets the new session. If
        // the presenter was collected, a failed reply does nothing.
        if (session != null) {
          if (cannotParkDialog != null) {
            cannotParkDialog.cancelReminder();
          }
          tripsServiceProvider.getTripLoader().loadTrip(session.getSessionId(), new TripLoadListener(rentalPresenter, session));
          setViewState.invoke(session);
        } else if (rentalPresenter != null) {
          // Retries while stopped; once started or out of retries, the error is shown.
          if (!rentalPresenter.isStarted && rentalPresenter.retryCount < rentalPresenter.maxRetries) {
            // Example: while stopped, the first failure at count 0 leads to retries at 0, 1 and 2;
            // the fourth failure, at 3, gives up.
            rentalPresenter.retryCount = rentalPresenter.retryCount + 1;
            rentalPresenter.retryFinish(cannotParkDialog, failMessage, setViewState);
          } else {
            // Giving up always clears loading, but the reminder is cancelled only in the started
            // case, alongside the alert.
            notifyListenerDone(rentalPresenter);
            if (rentalPresenter.isStarted) {
              if (cannotParkDialog != null) {
                cannotParkDialog.cancelReminder();
              }
              ScreenActivity a = ScreenActivity.Companion.getCurrent();
              if (a != null) {
                AlertDialogHelper alertDialog = a.getAlertDialog();
                if (alertDialog != null) {
                  AlertDialogHelper.showMessage$default(alertDialog, apiResult != null ? apiResult.error : null, R.string.cant_finish, 0, null, 12);
                }
              }
            }
          }
        }
        return kotlin.Unit.INSTANCE;
      }
    }
    ApiConfig.INSTANCE.evolveTag(OldState.Reservation, true, new FinishRetry());
  }

  /**
   * Schedules the cannot-park reminder, shows the closing-car loading state and sends the Parking
   * request. ParkCallback calls this again with the same session and reminder on each retry.
   */
  public void parkCar(Session session, ReminderScheduler cannotParkDialog) {
    cannotParkDialog.schedule(
        R.string.push_cannot_park_car_title,
        R.string.push_cannot_park_car_body
    );

    RentalListener listener = listenerRef.get();
    if (listener != null) {
      ((ActiveRidePresenter) listener).setLoadingState(true, R.string.closing_car);
    }

    WeakReference<RentalPresenter> ref = new WeakReference<>(this);
    ApiConfig.INSTANCE.evolveTag(OldState.Parking, false, new ParkCallback(ref, cannotParkDialog, session));
  }

  /**
   * A null reason selects the canceling-car message. beforeRideFinished runs before the finish
   * flow starts. onDone runs from RideFinishedCallback, only after the finish retry succeeds and
   * RideFinished has been reported.
   */
  public void endRide(Session session, Metrica.SessionEndReason reason,
                      kotlin.jvm.functions.Function0<kotlin.Unit> beforeRideFinished, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
    if (session == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "session");
      throw null;
    }
    if (beforeRideFinished == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "beforeRideFinished");
      throw null;
    }
    if (onDone == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "onDone");
      throw null;
    }
    int loadingMessage = reason == Metrica.SessionEndReason.Finish ? R.string.closing_car : R.string.canceling_car;

    RentalListener listener = listenerRef.get();
    if (listener != null) {
      ((ActiveRidePresenter) listener).setLoadingState(true, loadingMessage);
    }

    beforeRideFinished.invoke();
    finishRental(session, -1, new RideFinishedCallback(reason, onDone));
  }

  /**
   * Default mask: bit 2 is reason, bit 4 is beforeRideFinished, bit 8 is onDone. For example, a mask of
   * 14 defaults all three. Session has no default.
   */
  public static void endRide$default(RentalPresenter rentalPresenter, Session session,
                                     Metrica.SessionEndReason sessionEndReason, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int defaultsMask) {
    if ((defaultsMask & 2) != 0) {
      sessionEndReason = null;
    }
    if ((defaultsMask & 4) != 0) {
      function0 = EmptyAction.FIRST;
    }
    if ((defaultsMask & 8) != 0) {
      function02 = EmptyAction.SECOND;
    }
    rentalPresenter.endRide(session, sessionEndReason, function0, function02);
  }

  /**
   * Shows the first landing, or runs onDone at once when the list is null or empty or the
   * presenter is stopped. When a landing is shown, the reminder is cancelled and, given both
   * parkingAction and point, a Shown parking state is reported.
   */
  public void showLanding(List<LandingEntry> landing, Point point, ParkingAction parkingAction,
                          ReminderScheduler reminder, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
    if (landing != null && !landing.isEmpty()) {
      // The copy lets the first entry be removed without touching the caller's list; the remaining
      // entries go to the action callback.
      ArrayList<LandingEntry> loop = new ArrayList<>(landing);
      LandingEntry first = loop.remove(0);
      // A stopped presenter skips all landings and continues with onDone, so in the finish flow
      // retryFinish still runs.
      if (!isStarted) {
        onDone.invoke();
        return;
      }

      if (reminder != null) reminder.cancelReminder();

      if (parkingAction != null && point != null) {
        Metrica.INSTANCE.reportParkingState(ParkingWarningFlag.Shown, parkingAction, null, point, null);
      }

      IntroScreenHost introScreenHost = landingDialogBuilder;

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, "first");

      // On a button press, reads the stored session and builds a LandingCallback from the
      // remaining entries, point, action, reminder and onDone. handleAction receives
      // ClosingCarAction instances tagged 0, 2 and 1, in that argument order.
      final class LandingActionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        LandingActionCallback() {
          super(2);
        }

        @Override
        public Object invoke(Object action, Object component2) {
          LandingInfo.CommonLanding.ButtonActionType actionType = (LandingInfo.CommonLanding.ButtonActionType) action;
          if (actionType == null) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "actionType"); throw null; }
          if (component2 == null) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>"); throw null; }
          Session session = AppPrefs.INSTANCE.getSession();
          unnamed.LandingCallback owner = new unnamed.LandingCallback(RentalPresenter.this, loop, point, parkingAction, reminder, onDone, session);
          ClosingCarAction firstAction = new ClosingCarAction(0, owner);
          ClosingCarAction secondAction = new ClosingCarAction(1, owner);
          landingActionProcessor.handleAction(actionType, session, firstAction, new ClosingCarAction(2, owner), secondAction);
          return kotlin.Unit.INSTANCE;
        }
      }

      // On close, reports a Choosen parking state with isHomazing false when a parking action is
      // set.
      final class LandingCloseCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
        LandingCloseCallback() {
          super(2);
        }

        @Override
        public Object invoke(Object actionType, Object component2) {
          if (actionType == null) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>"); throw null; }
          if (component2 == null) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>"); throw null; }
          if (parkingAction != null) {
            chooseLandingPoint(parkingAction, point, false);
          }
          return kotlin.Unit.INSTANCE;
        }
      }

      // Mask 2 makes showLanding$default use its own default for the argument passed as null.
      IntroScreenHost.showLanding$default(introScreenHost, first, null, new LandingActionCallback(), new LandingCloseCallback(),
          EmptyCallback.INSTANCE, NullCheckCallback.INSTANCE, 2);
    } else {
      onDone.invoke();
    }
  }

  /**
   * Reports a Choosen parking state; does nothing without a point.
   */
  public void chooseLandingPoint(ParkingAction action, Point point, Boolean isHomazing) {
    if (point != null) {
      Metrica.INSTANCE.reportParkingState(
          ParkingWarningFlag.Choosen,
          action,
          null,
          point,
          isHomazing
      );
    }
  }

  /**
   * isStarted gates landings and decides whether failures are retried or shown; show and hide do
   * nothing.
   */
  @Override
  public void onStart() {
    isStarted = true;
  }

  @Override
  public void onStop() {
    isStarted = false;
  }

  @Override
  public void show() {
  }

  @Override
  public void hide() {
  }

  public void loadWarningLanding(WarningsPresenter.Stage stage, kotlin.jvm.functions.Function1<? super List<LandingEntry>, kotlin.Unit> action) {
    // The loaded landings reach action as untagged entries, null included.
    WarningsPresenter.loadWarnings(warningLandingLoader, stage.label, null, new ListForwarder(action), 2);
  }

  /**
   * Ends the listener's loading state with message -1, and does nothing once the listener is gone.
   */
  public static void notifyListenerDone(RentalPresenter rental) {
    RentalListener listener = rental.listenerRef.get();
    if (listener != null) {
      ((ActiveRidePresenter) listener).setLoadingState(false, -1);
    }
  }
}
