/*
 * Loads tracked trips by order id, keeps at most one request in flight per order, and fans each
 * result out to every listener waiting on it. loadTrip answers from the loadedTrips cache when it
 * can. Otherwise it registers the listener in two mirrored indexes and starts a TripsApi request,
 * whose callback stores the trip, clears the job, and notifies and unregisters the waiting
 * listeners. removeListener walks the same indexes in reverse and cancels a request once no
 * listener wants it.
 */
package app.trips.service.loader;

import kotlinx.coroutines.Job;

import com.yandex.metrica.YandexMetrica;

import app.resources2.TrackedTrip;
import app.trips.api.TripsApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TripLoader {
    /**
     * Only successful loads are stored and nothing here removes them, so a cached order is
     * answered synchronously on every later loadTrip.
     */
    public final HashMap<String, TrackedTrip> loadedTrips = new HashMap<>();
    public final HashMap<String, CopyOnWriteArrayList<TripLoadListener>> listenersByOrderId = new HashMap<>();
    /**
     * Reverse of listenersByOrderId, so removeListener can find a listener's orders without
     * scanning every list; both maps must be updated together.
     */
    public final HashMap<TripLoadListener, Set<String>> orderIdsByListener = new HashMap<>();
    /**
     * An entry means a request for that order is in flight; its presence is what stops loadTrip
     * from starting a duplicate.
     */
    public final HashMap<String, Job> loadingJobs = new HashMap<>();
    public final TripsApi tripsApi;

    public TripLoader(TripsApi tripsApi2) {
        if (tripsApi2 == null) {
            Intrinsics.checkNotNullParameter(null, "tripsApi");
            throw null;
        }
        this.tripsApi = tripsApi2;
    }

    /**
     * Completion function given to tripsApi.getTrip for one order; it receives the trip, or null
     * when loading failed.
     */
    private final class OrderLoadCallback extends Lambda implements Function1 {
        final String $orderId;

        OrderLoadCallback(String orderId) {
            super(1);
            this.$orderId = orderId;
        }

        @Override
        public Object invoke(Object obj) {
            final TrackedTrip trackedTrip = (TrackedTrip) obj;
            if (trackedTrip != null) {
                // A null result is not cached, so a later loadTrip for the same order issues a new
                // request.
                TripLoader.this.loadedTrips.put(this.$orderId, trackedTrip);
            }
            final TripLoader tripLoader = TripLoader.this;
            final String orderId = this.$orderId;
            // The job and the listener list are removed before any listener is notified, so a
            // listener that calls loadTrip from its callback starts from a clean state and gets
            // either the cached trip or a fresh request.
            tripLoader.loadingJobs.remove(orderId);
            CopyOnWriteArrayList<TripLoadListener> remove = tripLoader.listenersByOrderId.remove(orderId);
            if (remove != null) {
                for (TripLoadListener tripLoadListener : remove) {
                    // Keeps the reverse index in step; the listener's set may be left empty but
                    // stays in orderIdsByListener.
                    Set<String> set = tripLoader.orderIdsByListener.get(tripLoadListener);
                    if (set != null) {
                        set.remove(orderId);
                    }
                    if (trackedTrip != null) {
                        tripLoadListener.onTripLoaded(trackedTrip);
                    } else {
                        tripLoadListener.onTripLoadFailed();
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Example: listeners L1 and L2 ask for order A before it has loaded; both are indexed under A,
     * one job starts, and the callback later notifies both. A cache hit calls onTripLoaded at once
     * and does not register the listener.
     */
    public final void loadTrip(String orderId, TripLoadListener tripLoadListener) {
        if (orderId == null) {
            Intrinsics.checkNotNullParameter(null, "orderId");
            throw null;
        }
        if (tripLoadListener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        TrackedTrip trackedTrip = this.loadedTrips.get(orderId);
        if (trackedTrip != null) {
            tripLoadListener.onTripLoaded(trackedTrip);
            return;
        }
        HashMap<String, CopyOnWriteArrayList<TripLoadListener>> hashMap = this.listenersByOrderId;
        CopyOnWriteArrayList<TripLoadListener> copyOnWriteArrayList = hashMap.get(orderId);
        if (copyOnWriteArrayList == null) {
            copyOnWriteArrayList = new CopyOnWriteArrayList<>();
            hashMap.put(orderId, copyOnWriteArrayList);
        }
        // Registering the same listener twice for one order still yields a single notification.
        copyOnWriteArrayList.addIfAbsent(tripLoadListener);
        HashMap<TripLoadListener, Set<String>> hashMap2 = this.orderIdsByListener;
        Set<String> set = hashMap2.get(tripLoadListener);
        if (set == null) {
            set = new HashSet<>();
            hashMap2.put(tripLoadListener, set);
        }
        set.add(orderId);
        if (!this.loadingJobs.containsKey(orderId)) {
            this.loadingJobs.put(orderId, this.tripsApi.getTrip(orderId, new OrderLoadCallback(orderId)));
        }
    }

    /**
     * Unregisters the listener from every order it waits on; an order left with no listeners has
     * its request cancelled and dropped. Unknown listeners are ignored.
     */
    public final void removeListener(TripLoadListener tripLoadListener) {
        if (tripLoadListener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        Set<String> remove = this.orderIdsByListener.remove(tripLoadListener);
        if (remove != null) {
            for (String orderId : remove) {
                CopyOnWriteArrayList<TripLoadListener> copyOnWriteArrayList = this.listenersByOrderId.get(orderId);
                if (copyOnWriteArrayList != null) {
                    copyOnWriteArrayList.remove(tripLoadListener);
                    if (copyOnWriteArrayList.isEmpty()) {
                        this.listenersByOrderId.remove(orderId);
                        Job job = this.loadingJobs.get(orderId);
                        if (job != null) {
                            job.cancel((CancellationException) null);
                        }
                        this.loadingJobs.remove(orderId);
                    }
                } else {
                    // a job still running without listeners is reported, not treated as fatal
                    if (this.loadingJobs.containsKey(orderId)) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("job for ");
                        sb.append(orderId);
                        sb.append(" should have already been cancelled");
                        Throwable error = new IllegalStateException(sb.toString());
                        try {
                            String message = error.getMessage();
                            if (message == null) {
                                message = "empty message";
                            }
                            YandexMetrica.reportError(message, error);
                        } catch (Throwable ignored) {
                        }
                    }
                    // The stray job is cancelled and removed whether or not the report above
                    // succeeded.
                    Job job2 = this.loadingJobs.get(orderId);
                    if (job2 != null) {
                        job2.cancel((CancellationException) null);
                    }
                    this.loadingJobs.remove(orderId);
                }
            }
        }
    }
}
