/*
 * A zero-argument callback shared by two feedback view events, chosen by index. It reaches the
 * overlay through a weak reference stored as a plain Object. Index 0 starts loading on the
 * overlay's listener. Index 1 reopens the scroll panel with no-op actions when the panel currently
 * shows the overlay's feedback view. Each branch does nothing once the overlay has been collected,
 * and any other index throws a NullPointerException.
 */
package app.trip.route;

import app.main.ActiveRidePresenter;
import app.map.panel.HeaderSlideView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollEventHandler extends Lambda implements Function0 {

    // 0: close tapped, 1: layout changed
    public final int index;
    public final Object reference;

    public ScrollEventHandler(int index, Object reference) {
        super(0);
        this.index = index;
        this.reference = reference;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                TripRouteOverlay presenter = (TripRouteOverlay) ((WeakReference) this.reference).get();
                if (presenter != null) {
                    TripRouteOverlay.TripListener delegate = presenter.listener;
                    if (delegate != null) {
                        ((ActiveRidePresenter) delegate).startLoading();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TripRouteOverlay presenter = (TripRouteOverlay) ((WeakReference) this.reference).get();
                if (presenter != null) {

                    // Reopening only when the panel's current view is this feedback view keeps a
                    // layout change from opening a panel that now shows something else.
                    if (Intrinsics.areEqual(presenter.feedbackView, presenter.rootView.getScroll().getView())) {
                        presenter.rootView.getScroll().open(app.ui.util.EmptyAction.noOpAction, false, null, null, app.ui.util.EmptyAction.noOpAction);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
