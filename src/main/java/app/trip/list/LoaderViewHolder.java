/*
 * Holds the loader cell at the end of the trip list. An item without error shows the spinner and
 * makes the cell not clickable. An item with error shows the repeat views and connects the cell's
 * clicks to the adapter's retry relay, which HistoryScreen answers with loadTrips(false).
 */
package app.trip.list;

import android.view.View;
import android.view.ViewGroup;

import app.carousel.adapter.ItemViewHolder;
import app.location.ui.ClickCallbackSetter;
import app.location.ui.Subscribable;
import app.location.ui.ViewClickRelay;
import app.drive.common.LayoutIds;
import app.resources2.ViewIds;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class LoaderViewHolder extends ItemViewHolder {
   /**
    * Must be a ViewClickRelay, since bind casts it to connect clicks. TripsAdapter passes its
    * retryInput.
    */
   public final ClickCallbackSetter<Unit> retryInput;
   public View hudView;
   public View repeatView;
   public View repeatHintView;

   @Override
   public void bind(Object item) {
      TripListItem.ProgressItem progress = (TripListItem.ProgressItem) item;
      if (progress.error) {
         this.hudView.setVisibility(View.GONE);
         this.repeatView.setVisibility(View.VISIBLE);
         this.repeatHintView.setVisibility(View.VISIBLE);
         ClickCallbackSetter<Unit> input = this.retryInput;
         View view = this.itemView;
         // The whole cell, not just the repeat view, becomes the retry target.
         Subscribable<Unit> clicks = d.i.a.b.e.r.f.e(view);
         ((ViewClickRelay) input).connect(clicks);
      } else {
         this.hudView.setVisibility(View.VISIBLE);
         this.repeatView.setVisibility(View.GONE);
         this.repeatHintView.setVisibility(View.GONE);
         // Holders are reused. Clearing the listener and clickability stops a cell that once
         // showed the retry state from triggering a retry while it shows the spinner.
         this.itemView.setOnClickListener(null);
         View view = this.itemView;
         view.setClickable(false);
      }

   }

   public LoaderViewHolder(@NotNull ViewGroup parent, @NotNull ClickCallbackSetter<Unit> retryClicksInput) {
      super(parent, LayoutIds.view_cell_loader);
      this.retryInput = retryClicksInput;
      View view = this.itemView.findViewById(ViewIds.hud);
      this.hudView = view;
      view = this.itemView.findViewById(ViewIds.repeat);
      this.repeatView = view;
      view = this.itemView.findViewById(ViewIds.repeat_hint);
      this.repeatHintView = view;
   }
}
