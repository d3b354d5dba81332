/*
 * Lists the analytics events reported by HistoryScreen. getValue returns each constant's string,
 * which is what the reporter receives as the event name.
 */
package app.trip.list;

import app.drive.common.AnalyticsReporter.AnalyticsEventName;

import org.jetbrains.annotations.NotNull;

public enum TripEvent implements AnalyticsEventName {
   TripSelected("trip_selected"),
   TripsEmpty("trips_empty"),
   TripsFailed("trips_failed"),
   ShowOrderFromHistory("show_order_from_history");

   public final String eventName;

   @NotNull
   @Override
   public String getValue() {
      return this.eventName;
   }

   private TripEvent(String eventName) {
      this.eventName = eventName;
   }
}
