/*
 * Receives the trip loaded after a successful finish retry and moves the map to its final state. A
 * cancelled session with no feedback set id is resolved directly; any other session gets a Tracked
 * state built from the session and the trip's track. Both outcomes, and a failed load, end by
 * clearing loading. The presenter is held strongly but may be null, in which case nothing is
 * updated.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import app.welledex.model.RouteSegments;
import app.drive.fueling.SessionState;
import app.main.MapPresenter;
import app.resources2.TrackedTrip;

public final class TripLoadListener implements app.trips.service.loader.TripLoadListener {
  public final RentalPresenter rental;
  public final Session session;

  public TripLoadListener(RentalPresenter rentalPresenter, Session session) {
    this.rental = rentalPresenter;
    this.session = session;
  }

  @Override
  public void onTripLoaded(TrackedTrip trippoint) {
    // A null trip throws through Kotlin's null-parameter check before loading is cleared.
    if (trippoint == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "trip");
      throw null;
    }
    RentalPresenter presenter = this.rental;
    if (presenter != null) {
      WeakReference<RentalPresenter.RentalListener> weakReference = presenter.listenerRef;
      if (weakReference != null) {
        RentalPresenter.RentalListener rentalListener = weakReference.get();
        if (rentalListener != null) {
          Session session2 = this.session;
          RouteSegments routeSegments = trippoint.track;

          MapPresenter mapPresenter = (MapPresenter) rentalListener;

            // Session and track must be non-null here; if either is missing, the method throws and
            // loading is not cleared.
            if (session2 == null) {
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "session");
              throw null;
            } else if (routeSegments == null) {
              kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "track");
              throw null;
            } else if (session2.isCancelled() && (session2.feedback == null || session2.feedback.setId == null)) {
              mapPresenter.resolveState(true, session2);
            } else {
              mapPresenter.setState(new SessionState.State.Tracked(session2, routeSegments));
            }
        }
      }
    }
    RentalPresenter presenter2 = this.rental;
    if (presenter2 != null) {
      RentalPresenter.notifyListenerDone(presenter2);
    }
  }

  @Override
  public void onTripLoadFailed() {
    RentalPresenter presenter = this.rental;
    if (presenter != null) {
      RentalPresenter.notifyListenerDone(presenter);
    }
  }
}
