/*
 * Shows the user's trip history as a paged list with pull to refresh. onStart first loads fines
 * keyed by session id, then loads the first page of trips. Each page is built into TripDetails
 * carrying those fines and appended to trips, and the adapter redraws from that list. Scrolling to
 * the end, tapping a retry cell or a reload control, or swiping loads more pages through
 * loadTrips, with loadJob as the single in-flight guard. Tapping a trip fetches its track through
 * tripsRepository, and tripsListener opens a TripDetailsView. The send button hands the trip to
 * the caller's callback and closes the screen.
 */
package app.trip.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ScreenActivity;
import app.api.ApiResult;
import app.drive.common.AnalyticsReporter;
import d.a.a.a.j.user.UserId;
import app.internet.ClickDebouncer;
import app.keys.AlertDialogHelper;
import app.drive.common.ColorRes;
import app.drive.common.LayoutIds;
import app.resources2.StringRes;
import app.resources2.TrackedTrip;
import app.resources2.TripDetails;
import app.resources2.ViewIds;
import app.screens.doc.BaseScreen;
import app.trips.api.TripsApi;
import app.trips.mapimage.GlideImageConverter;
import app.trips.service.loader.TripLoadListener;
import app.trips.service.loader.TripLoader;
import app.trips.service.loader.TripsServiceLocator;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.trips.dao.Fine;
import com.yandex.mobile.drive.trips.dao.History;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryScreen extends BaseScreen {
   /**
    * Non-null while a page request is running. loadTrips(false) returns early while it is set, and
    * the request's callback sets it back to null.
    */
   public Job loadJob;
   /**
    * Taken from the last successful response; while true, scrolling to the last row requests the
    * next page. A failed page load sets it to false and shows the reload controls instead.
    */
   public boolean hasMore;
   public final TripsApi tripsLoader;
   public Job finesJob;
   /**
    * Null until the fines request answers. It is keyed by session id and read both when pages are
    * built and when a tapped trip's track arrives.
    */
   public Map<String, ? extends List<Fine>> finesByOrder;
   public final View rootView;
   public final Toolbar toolbar;
   public final View reloadHint;
   public final View reloadIcon;
   public final View emptyView;
   public final RecyclerView tripsList;
   public final SwipeRefreshLayout refreshLayout;
   public final TripsAdapter adapter;
   public final TripLoader tripsRepository;
   public final GlideImageConverter mapImageLoader;
   /**
    * All loaded pages, in load order. Its last element's start date is the cursor for the next
    * page, and it is cleared only when a from-start reload succeeds.
    */
   public final List<TripDetails> trips;
   public final TripLoadListener tripsListener;
   public final int source;

   public HistoryScreen(ScreenActivity c, TripsServiceLocator tripsServiceProvider, UserId userId, String cacheKeys, int source, @Nullable Function1<? super TripDetails, Unit> onTripSelected) {
      super(c, null, false, 6);
      this.source = source;
      this.rootView = LayoutInflater.from(c.getApplicationContext()).inflate(LayoutIds.activity_trips, c.getContainer(), false);
      View view = this.rootView.findViewById(ViewIds.toolbar);
      this.toolbar = (Toolbar) view;
      view = this.rootView.findViewById(ViewIds.list);
      this.tripsList = (RecyclerView) view;
      view = this.rootView.findViewById(ViewIds.pull);
      this.refreshLayout = (SwipeRefreshLayout) view;
      view = this.rootView.findViewById(ViewIds.reload_hint);
      this.reloadHint = view;
      view = this.rootView.findViewById(ViewIds.reload_icon);
      this.reloadIcon = view;
      view = this.rootView.findViewById(ViewIds.empty_drives);
      this.emptyView = view;
      this.tripsLoader = (TripsApi) tripsServiceProvider.tripsApiLazy.getValue();
      this.tripsRepository = tripsServiceProvider.getTripLoader();
      this.mapImageLoader = tripsServiceProvider.tripStorage(userId);
      // The last argument makes cells show a send button only when the caller passed
      // onTripSelected.
      this.adapter = new TripsAdapter(c, this.tripsList, this.tripsRepository, this.mapImageLoader, cacheKeys, onTripSelected != null);
      this.trips = new ArrayList<>();

      // Click and refresh handlers reach the screen only through this weak reference, so each
      // checks for null before acting.
      final WeakReference<HistoryScreen> screenRef = new WeakReference<>(this);
      this.toolbar.setNavigationOnClickListener(new ClickDebouncer(new ClickAction(0, screenRef)));
      final LinearLayoutManager layoutManager = new LinearLayoutManager(this.rootView.getContext());
      this.tripsList.setLayoutManager(layoutManager);
      this.tripsList.setHasFixedSize(true);
      this.tripsList.setAdapter(this.adapter);
      // Without an item animator, submitted lists replace rows with no change animation.
      this.tripsList.setItemAnimator(null);
      this.tripsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            // Load the next page once the last item is visible
            if (HistoryScreen.this.hasMore && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
               // onScrolled fires many times while the last row stays visible. The loadJob guard
               // in loadTrips(false) turns the repeats into no-ops until the current page arrives.
               HistoryScreen.this.loadTrips(false);
            }
         }
      });
      this.adapter.retryInput.callback = new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object it) {
            // Retries the next page. The failed request has already cleared loadJob, so this call
            // is not skipped.
            HistoryScreen.this.loadTrips(false);
            return Unit.INSTANCE;
         }
      };
      this.adapter.tripsInput.callback = new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object item) {
            TripDetails tripDetails = (TripDetails) item;
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, TripEvent.TripSelected, null, null, null, 14);
            // The loading indicator is hidden by tripsListener on both success and failure.
            // tripsListener is read here only at click time, after the constructor has assigned
            // it.
            HistoryScreen.this.showLoading();
            HistoryScreen.this.tripsRepository.loadTrip(tripDetails.sessionId, HistoryScreen.this.tripsListener);
            return Unit.INSTANCE;
         }
      };
      this.adapter.sendInput.callback = new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object item) {
            TripDetails tripDetails = (TripDetails) item;
            // Without onTripSelected, send clicks do nothing. The adapter also gives cells no send
            // relay in that case.
            if (onTripSelected != null) {
               onTripSelected.invoke(tripDetails);
               ScreenActivity activity = HistoryScreen.this.getActivity();
               if (activity != null) {
                  activity.popScreen(true);
               }
            }
            return Unit.INSTANCE;
         }
      };
      this.refreshLayout.setColorSchemeResources(new int[]{ColorRes.blue, ColorRes.blue, ColorRes.blue});
      this.refreshLayout.setOnRefreshListener(new RefreshListener(screenRef));
      ViewUtilsKt.tap(this.reloadIcon, new ClickAction(1, screenRef));
      ViewUtilsKt.tap(this.reloadHint, new ClickAction(2, screenRef));
      // The spinner starts on and is turned off by the first fines or trips callback.
      if (!this.refreshLayout.isRefreshing()) {
         this.refreshLayout.setRefreshing(true);
      }

      // The reload controls stay hidden until a next-page request fails.
      this.reloadIcon.setVisibility(View.INVISIBLE);
      this.reloadHint.setVisibility(View.INVISIBLE);
      this.tripsListener = new TripLoadListener() {
         @Override
         public void onTripLoadFailed() {
            HistoryScreen.this.hideLoading();
         }

         @Override
         public void onTripLoaded(@NotNull TrackedTrip trip) {
            HistoryScreen.this.hideLoading();
            ScreenActivity activity = HistoryScreen.this.getActivity();
            if (activity != null) {
               // The loaded track's trip comes without fines: it gets the fines of the tapped trip, as the list is built with them.
               TripDetails loaded = trip.tripDetails;
               List<Fine> fines = HistoryScreen.this.finesByOrder != null ? HistoryScreen.this.finesByOrder.get(loaded.sessionId) : null;
               TripDetails tripDetails = fines == null ? loaded : new TripDetails(loaded.sessionId, loaded.start, loaded.end,
                       loaded.startPoint, loaded.finishPoint, loaded.carInfo, loaded.price, loaded.multiBill, fines);
               // source is passed to the details screen unchanged, and true asks the activity to
               // show it.
               activity.showScreen(new TripDetailsView(activity, source, tripDetails, trip.track), true);
               Pair[] pairs = new Pair[1];
               String sessionId = tripDetails.sessionId;
               pairs[0] = new Pair<>("session_id", sessionId);
               HashMap map = kotlin.collections.MapsKt.hashMapOf(pairs);
               AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, TripEvent.ShowOrderFromHistory, null, null, map, 6);
            }
         }
      };
   }

   /**
    * Loads a page of trips. With {@code fromStart} the list is reloaded from the beginning,
    * otherwise the page after the last loaded trip is requested.
    */
   public final void loadTrips(boolean fromStart) {
      // A next-page request is dropped while any load is running, whereas a from-start request
      // cancels that load and takes its place.
      if (!fromStart && this.loadJob != null) {
         return;
      }

      if (fromStart) {
         Job job = this.loadJob;
         if (job != null) {
            job.cancel((CancellationException) null);
         }

         // Cleared right away so the request started below is the only one tracked.
         this.loadJob = null;
         if (!this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(true);
         }
      }

      this.reloadIcon.setVisibility(View.INVISIBLE);
      this.reloadHint.setVisibility(View.INVISIBLE);
      TripsApi api = this.tripsLoader;
      Date before;
      if (fromStart) {
         before = null;
      } else {
         // The start date of the last loaded trip is the cursor for the next page. With an empty
         // list it is null, the same as a reload from the start.
         TripDetails last = kotlin.collections.CollectionsKt.lastOrNull(this.trips);
         before = last != null ? last.start : null;
      }

      this.loadJob = api.getOrders(before, new Function1<Object, Unit>() {
         @Override
         public Unit invoke(Object result) {
            ApiResult apiResult = (ApiResult) result;
            // Cleared first in every outcome so that scrolling, retry or refresh can start the
            // next request.
            HistoryScreen.this.loadJob = null;
            // A null result, a null value or null sessions all take the failure branch below.
            History history = apiResult != null ? (History) apiResult.value : null;
            Session[] sessions = history != null ? history.sessions : null;
            if (sessions != null) {
               Collection<TripDetails> loaded = new ArrayList<>();
               int count = sessions.length;

               for (int index = 0; index < count; ++index) {
                  Session session = sessions[index];
                  Map<String, ? extends List<Fine>> finesMap = HistoryScreen.this.finesByOrder;
                  List fines;
                  if (finesMap != null) {
                     fines = finesMap.get(session.getSessionId());
                  } else {
                     fines = null;
                  }

                  if (fines == null) {
                     // Sessions with no fines entry, or any session before fines have loaded, get
                     // an empty fine list.
                     fines = EmptyList.INSTANCE;
                  }

                  TripDetails details = TripDetails.FACTORY.create(session, fines);
                  // The factory may return null for a session; such sessions are dropped from the
                  // page.
                  if (details != null) {
                     loaded.add(details);
                  }
               }

               if (fromStart) {
                  // The list is cleared only now, after a successful answer, so a failed refresh
                  // keeps the trips already shown.
                  HistoryScreen.this.trips.clear();
               }

               HistoryScreen.this.trips.addAll(loaded);
               HistoryScreen.this.hasMore = history.hasMore;
               HistoryScreen.this.adapter.setTrips(HistoryScreen.this.trips, HistoryScreen.this.hasMore);
               // Checked after merging, so the empty view appears only when no trips are known at
               // all, not when one page comes back empty.
               if (HistoryScreen.this.trips.isEmpty()) {
                  HistoryScreen.this.emptyView.setVisibility(View.VISIBLE);
                  AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, TripEvent.TripsEmpty, null, null, null, 14);
               } else {
                  HistoryScreen.this.emptyView.setVisibility(View.INVISIBLE);
               }
            } else {
               AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, TripEvent.TripsFailed, null, null, null, 14);
               // A failure while paging stops automatic paging, shows the reload controls and
               // redraws without the loader cell.
               if (HistoryScreen.this.hasMore) {
                  HistoryScreen.this.hasMore = false;
                  HistoryScreen.this.reloadIcon.setVisibility(View.VISIBLE);
                  HistoryScreen.this.reloadHint.setVisibility(View.VISIBLE);
                  HistoryScreen.this.adapter.setTrips(HistoryScreen.this.trips, HistoryScreen.this.hasMore);
               } else {
                  TripsAdapter tripsAdapter = HistoryScreen.this.adapter;
                  List<TripDetails> currentTrips = HistoryScreen.this.trips;
                  // Show the loader cell in its retry state after the loaded trips
                  tripsAdapter.submitItems(kotlin.collections.CollectionsKt.plus((Collection) tripsAdapter.buildItems(currentTrips), (Iterable) d.i.a.b.e.r.f.d(new TripListItem.ProgressItem(true))));
                  // With nothing more to page, for example on the first load, the error is also
                  // shown as a message in the current activity's alert dialog when one exists.
                  ScreenActivity activity = ScreenActivity.Companion.getCurrent();
                  if (activity != null) {
                     AlertDialogHelper alertDialog = activity.getAlertDialog();
                     if (alertDialog != null) {
                        alertDialog.showMessage(StringRes.error_load_orders);
                     }
                  }
               }
            }

            // Ends the spinner in every outcome, including after a pull to refresh.
            if (HistoryScreen.this.refreshLayout.isRefreshing()) {
               HistoryScreen.this.refreshLayout.setRefreshing(false);
            }

            return Unit.INSTANCE;
         }
      });
   }

   @NotNull
   @Override
   public View getView() {
      return this.rootView;
   }

   @Override
   public void onStart() {
      // Fines load once per screen. If their callback stores null, the next onStart asks again.
      if (this.finesByOrder == null) {
         if (!this.refreshLayout.isRefreshing()) {
            this.refreshLayout.setRefreshing(true);
         }

         Job job = this.finesJob;
         if (job != null) {
            // Only one fines request runs at a time; a pending one is cancelled before a new one
            // starts.
            job.cancel((CancellationException) null);
         }

         // Fines are loaded first so that trips can be built with them
         this.finesJob = this.tripsLoader.getFines(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object result) {
               Map fines = (Map) result;
               HistoryScreen.this.finesJob = null;
               HistoryScreen.this.finesByOrder = fines;
               // Trips are loaded only after fines, so the first page is built with them. If trips
               // already exist, only the spinner is stopped, and only when no page request is
               // still running.
               if (HistoryScreen.this.trips.isEmpty()) {
                  HistoryScreen.this.loadTrips(true);
               } else if (HistoryScreen.this.loadJob == null && HistoryScreen.this.refreshLayout.isRefreshing()) {
                  HistoryScreen.this.refreshLayout.setRefreshing(false);
               }

               return Unit.INSTANCE;
            }
         });
      } else if (this.trips.isEmpty()) {
         // Fines are known but no trips have loaded yet, for example after an earlier failure, so
         // the first page is requested again.
         this.loadTrips(true);
      }

   }

   @Override
   public void onStop() {
      // Detaches the track listener that trip clicks pass to the loader. Nothing re-adds it on
      // start; the next trip tap passes it again.
      this.tripsRepository.removeListener(this.tripsListener);
   }
}
