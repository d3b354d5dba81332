/*
 * Turns loaded trips into list rows for HistoryScreen. buildItems wraps each trip and inserts a
 * month header wherever the label changes. setTrips adds a trailing loader cell while more pages
 * exist, and getItemViewType maps each item class to one of three view types. Trip cells are made
 * from views pre-inflated by an InflatedViewPool with the layout chosen by sendable. Clicks leave
 * through three relays whose callbacks the screen assigns.
 */
package app.trip.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.DiffListAdapter;
import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ViewClickRelay;
import app.drive.common.LayoutIds;
import app.resources2.TripDetails;
import app.trip.list.map.TripViewHolder;
import app.trips.mapimage.GlideImageConverter;
import app.trips.service.loader.TripLoader;
import app.viewpool.InflatedViewPool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TripsAdapter extends DiffListAdapter {
   public final InflatedViewPool cellInflater;
   public final Context context;
   /**
    * Clicks on a trip cell. HistoryScreen answers them by loading that trip's track.
    */
   public final ViewClickRelay<TripDetails> tripsInput;
   /**
    * Clicks on a trip's send button. They are given to cells only when sendable is true.
    */
   public final ViewClickRelay<TripDetails> sendInput;
   /**
    * Clicks on the loader cell in its retry state.
    */
   public final ViewClickRelay<Unit> retryInput;
   public final TripLoader tripLoader;
   public final GlideImageConverter mapImageLoader;
   public final String cacheKey;
   public final int itemLayoutId;
   public final boolean sendable;

   @NotNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      ItemViewHolder holder;
      switch (viewType) {
      case 0:
         // Trip cells take a view from the pool rather than inflating under parent. Without
         // sendable, the send relay is null.
         holder = new TripViewHolder(this.cellInflater.acquire(), this.tripLoader, this.mapImageLoader, this.cacheKey, this.tripsInput, this.sendable ? this.sendInput : null);
         break;
      case 1:
         holder = new MonthViewHolder(parent);
         break;
      case 2:
         holder = new LoaderViewHolder(parent, this.retryInput);
         break;
      default:
         // Any view type other than 0, 1 or 2 is rejected; getItemViewType never produces one.
         throw new IllegalArgumentException(d.b.a.a.a.a("unknown view type ", viewType));
      }

      return holder;
   }

   @Override
   public int getItemViewType(int position) {
      TripListItem item = (TripListItem) this.getCurrentList().get(position);
      int viewType;
      if (item instanceof TripListItem.TripItem) {
         viewType = 0;
      } else if (item instanceof TripListItem.DateSeparator) {
         viewType = 1;
      } else {
         if (!(item instanceof TripListItem.ProgressItem)) {
            // A TripListItem of any other subclass fails here instead of getting a view type.
            throw new NoWhenBranchMatchedException();
         }

         viewType = 2;
      }

      return viewType;
   }

   public final void setTrips(@NotNull List<TripDetails> trips, boolean hasMore) {
      if (hasMore) {
         // A loader cell after the trips while more pages are available
         List tail = d.i.a.b.e.r.f.d(new TripListItem.ProgressItem(false));
         this.submitItems(kotlin.collections.CollectionsKt.plus((Collection) this.buildItems(trips), (Iterable) tail));
      } else {
         this.submitItems(this.buildItems(trips));
      }

   }

   /**
    * Wraps the trips into list items and puts a month header before the first trip of each month.
    */
   @NotNull
   public final ArrayList<TripListItem> buildItems(@NotNull List<TripDetails> trips) {
      List<TripListItem.TripItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(trips, 10));
      for (TripDetails details : trips) {
         items.add(new TripListItem.TripItem(details));
      }

      // Room for about one header per five trips: 10 trips reserve 12 slots, and the list grows
      // beyond that if needed.
      ArrayList<TripListItem> months = new ArrayList<>((int) (items.size() * 1.2F));
      int index = 0;

      for (Object element : items) {
         int i = index++;
         // The index can only turn negative by overflowing past Int.MAX_VALUE, which is then
         // reported as an error.
         if (i < 0) {
            kotlin.collections.CollectionsKt.throwIndexOverflow();
         }

         TripListItem.TripItem tripItem = (TripListItem.TripItem) element;
         String monthName = d.i.a.b.e.r.f.a(tripItem.tripDetails.start, this.context);
         // A header is added before the first trip and wherever a trip's label differs from the
         // previous trip's. Labels A, A, B give header A, trip, trip, header B, trip. Labels A, B,
         // A give three headers, since only neighbours are compared, and an empty list gives no
         // rows.
         if (i == 0) {
            months.add(new TripListItem.DateSeparator(monthName));
         } else if (i > 0) {
            TripListItem.TripItem previous = items.get(i - 1);
            // The previous trip's label is computed again on each step rather than kept from the
            // last pass.
            if (!Intrinsics.areEqual(d.i.a.b.e.r.f.a(previous.tripDetails.start, this.context), monthName)) {
               months.add(new TripListItem.DateSeparator(monthName));
            }
         }

         months.add(tripItem);
      }

      return months;
   }

   public TripsAdapter(@NotNull Context context, @NotNull RecyclerView recyclerView, @NotNull TripLoader tripLoader, @NotNull GlideImageConverter mapImageLoader, @Nullable String cacheKey, boolean sendable) {
      super(null, null, 3);
      this.context = context;
      this.tripLoader = tripLoader;
      this.mapImageLoader = mapImageLoader;
      this.cacheKey = cacheKey;
      this.sendable = sendable;
      // Sendable cells use their own layout, and the pool below inflates only that layout.
      this.itemLayoutId = this.sendable ? LayoutIds.view_item_trip_sendable : LayoutIds.view_item_trip;
      this.cellInflater = new InflatedViewPool(this.context, recyclerView, this.itemLayoutId);
      this.tripsInput = new ViewClickRelay<>();
      this.sendInput = new ViewClickRelay<>();
      this.retryInput = new ViewClickRelay<>();
      // Asks the pool to prepare six trip cells ahead of the first bind.
      this.cellInflater.prefetch(6);
   }
}
