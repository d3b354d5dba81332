/*
 * Handles the swipe-to-refresh gesture of a HistoryScreen. It posts the reload from the start to
 * the refresh layout's queue instead of running it inside the callback, and it reads the weak
 * reference again when the post runs, since the screen may be gone by then.
 */
package app.trip.list;

import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.ref.WeakReference;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   public final WeakReference screenRef;

   public RefreshListener(WeakReference screenRef) {
      this.screenRef = screenRef;
   }

   @Override
   public final void onRefresh() {
      HistoryScreen screen = (HistoryScreen) this.screenRef.get();
      if (screen != null) {
         ViewGroup layout = screen.refreshLayout;
         if (layout != null) {
            layout.post(new Runnable() {
               @Override
               public final void run() {
                  HistoryScreen current = (HistoryScreen) RefreshListener.this.screenRef.get();
                  if (current != null) {
                     // Goes through the same path as the reload controls, so an in-flight page
                     // request is cancelled.
                     current.loadTrips(true);
                  }
               }
            });
         }
      }

   }
}
