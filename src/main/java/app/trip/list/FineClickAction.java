package app.trip.list;

import java.lang.ref.WeakReference;

/** The trip details screen that a fine dialog's callbacks (ClearSelectionAction) act on, held weakly. */
public final class FineClickAction {
    public final WeakReference<TripDetailsView> viewRef;

    public FineClickAction(WeakReference<TripDetailsView> viewRef) {
        this.viewRef = viewRef;
    }
}
