/*
 * One Function0 class serves three HistoryScreen controls, chosen by kind. It holds the screen
 * only through a WeakReference, so each branch does nothing once the screen has been collected.
 */
package app.trip.list;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler of the history screen: kind 0 closes the screen, kinds 1 and 2 reload the trips.
 */
public final class ClickAction extends Lambda implements Function0 {
   public final int kind;

   /**
    * Typed as Object but always cast to a WeakReference of HistoryScreen. The constructor
    * therefore requires a WeakReference, or invoke fails with a ClassCastException.
    */
   public final Object screenRef;

   @Override
   public Object invoke() {
      switch (this.kind) {
      case 0: {
         BaseScreen screen = (HistoryScreen) ((WeakReference) this.screenRef).get();
         if (screen != null) {
            ScreenActivity activity = screen.getActivity();
            if (activity != null) {
               activity.popScreen(true);
            }
         }

         return Unit.INSTANCE;
      }
      case 1: {
         HistoryScreen screen = (HistoryScreen) ((WeakReference) this.screenRef).get();
         if (screen != null) {
            // Kinds 1 and 2 both reload from the start. The true flag cancels any page request in
            // flight and clears the list only when the new page arrives.
            screen.loadTrips(true);
         }

         return Unit.INSTANCE;
      }
      case 2: {
         HistoryScreen screen = (HistoryScreen) ((WeakReference) this.screenRef).get();
         if (screen != null) {
            screen.loadTrips(true);
         }

         return Unit.INSTANCE;
      }
      default:
         // Throwing null raises a NullPointerException, so any kind other than 0, 1 or 2 fails on
         // first click.
         throw null;
      }
   }

   public ClickAction(int kind, Object screenRef) {
      super(0);
      this.kind = kind;
      this.screenRef = screenRef;
   }
}
