/*
 * Drives the cluster shortcut chip. A click runs ShortcutClickAction, which reads the listener and
 * the current cars. With no cars it expands the booking presenter's scroll panel. With cars it
 * gives the map's cluster layer a LocationCarCollection of them and opens that layer. hide removes
 * the chip unless keepVisible is set, and the root layout is held only weakly.
 */
package app.cluster;

import android.view.View;
import com.yandex.mobile.drive.model.entity.Car;

import app.cars.map.ScreenPointProjector;
import app.map.panel.DrivingMapLayout;
import app.map.panel.NestedScrollLayout;
import app.offer.order.BookingPresenter;
import app.ui.carmap.ScrollExpandAction;
import app.ui.carmap.ScrollViewHolder;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ClusterShortcutPresenter {
    /**
     * While true, hide leaves the chip as it is.
     */
    public boolean keepVisible;
    /**
     * While null, clicks do nothing; the click action casts it to BookingPresenter, so it must be
     * one.
     */
    public ShortcutListener listener;
    public final ClusterCountView shortcutView;
    public final ScreenPointProjector counter;
    public final WeakReference<NestedScrollLayout> root;
    /**
     * Starts empty; if null is set later, a click fails through checkNotNullParameter.
     */
    public List<Car> cars;

    public interface ShortcutListener {
    }

    public static final class ShortcutClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ClusterShortcutPresenter presenter;

        public ShortcutClickAction(ClusterShortcutPresenter clusterShortcutPresenter) {
            super(0);
            this.presenter = clusterShortcutPresenter;
        }

        @Override
        public Object invoke() {
            ShortcutListener shortcutListener = this.presenter.listener;
            if (shortcutListener != null) {
                List<Car> list = this.presenter.cars;
                BookingPresenter bookingPresenter = (BookingPresenter) shortcutListener;
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "cars");
                    throw null;
                } else if (list.isEmpty()) {
                    ScrollViewHolder scrollViewHolder = bookingPresenter.scrollController;
                    // The panel opens once the preview container has been laid out.
                    ScrollExpandAction action = new ScrollExpandAction(scrollViewHolder);
                    // OneShotPreDrawListener removes itself after its first call, so a deferred
                    // expansion runs only once.
                    if (androidx.core.view.ViewCompat.isLaidOut(scrollViewHolder.view)) {
                        action.invoke();
                    } else {
                        androidx.core.view.OneShotPreDrawListener.add(scrollViewHolder.view, action::invoke);
                    }
                } else {
                    DrivingMapLayout drivingMapLayout = bookingPresenter.root;
                    // Each click builds a new collection from the layout's context and the booking
                    // presenter's location provider. It replaces the layer's provider before the
                    // layer opens.
                    drivingMapLayout.clusterLayer.setClusterProvider(new LocationCarCollection(drivingMapLayout.getContext(), bookingPresenter.locationProvider, list));
                    bookingPresenter.root.clusterLayer.open();
                }
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public ClusterShortcutPresenter(NestedScrollLayout nestedScrollLayout, ClusterCountView clusterCountView, ScreenPointProjector screenPointProjector) {
        // Each argument must be non-null; the first null one found fails through
        // checkNotNullParameter.
        if (nestedScrollLayout == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        } else if (clusterCountView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "shortcutClusterView");
            throw null;
        } else if (screenPointProjector != null) {
            this.shortcutView = clusterCountView;
            this.counter = screenPointProjector;
            this.root = new WeakReference<>(nestedScrollLayout);
            this.cars = kotlin.collections.EmptyList.INSTANCE;
            // The click action is attached at construction, so clicks are handled from the start.
            ViewUtilsKt.setOnClickAction(this.shortcutView, new ShortcutClickAction(this));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "counter");
            throw null;
        }
    }

    public final void hide() {
        // keepVisible blocks hiding. The view also gives up its layout space.
        if (!this.keepVisible) {
            this.shortcutView.setVisibility(View.GONE);
        }
    }
}
