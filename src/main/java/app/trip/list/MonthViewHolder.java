/*
 * Holds a month header row, view type 1 in TripsAdapter. Binding copies the separator's month
 * label into its text view.
 */
package app.trip.list;

import android.view.ViewGroup;
import android.widget.TextView;

import app.carousel.adapter.ItemViewHolder;
import app.drive.common.LayoutIds;
import app.resources2.ViewIds;

import org.jetbrains.annotations.NotNull;

public final class MonthViewHolder extends ItemViewHolder {
   public final TextView monthView;

   public MonthViewHolder(@NotNull ViewGroup parent) {
      super(parent, LayoutIds.view_cell_date);
      this.monthView = (TextView) this.itemView.findViewById(ViewIds.month);
   }

   @Override
   public void bind(Object item) {
      TripListItem.DateSeparator separator = (TripListItem.DateSeparator) item;
      this.monthView.setText(separator.month);
   }
}
