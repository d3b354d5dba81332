/*
 * Menu entry for parking zones. A click reports an analytics event and asks the booking
 * presenter's scroll controller to show the map overlay. It never spins, highlights or shows a
 * badge. The config's zones value serves as its image URL, with ic_areas as the fallback.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.accounts.Metrica;
import app.car.preview.SideMenuView.Callback;
import app.offer.order.BookingPresenter;
import app.ui.carmap.ScrollExpandAction;
import app.ui.carmap.ScrollViewHolder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ZonesMenuItem implements FeedMenuItem {
    public final String label;
    public final WeakReference<Callback> listenerRef;

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean isBadgeVisible() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.feed_menu_item_zones;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_areas;
    }
    
    @Override
    public String getImageUrl() {
        return this.label;
    }

    @Override
    public void onClick(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }

        // The event is sent even when the callback has been collected and nothing is shown.
        app.drive.common.AnalyticsReporter.reportEvent$default(app.drive.common.AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.MenuItemParkingZone, null, null, null, 14);
        Callback listener = this.listenerRef.get();
        // The callback must be a BookingPresenter, otherwise the cast throws ClassCastException.
        if (listener != null) {
            ScrollViewHolder scrollController = ((BookingPresenter) listener).scrollController;
            scrollController.view.showMapOverlay(new ScrollExpandAction(scrollController));
        }
    }

    /**
     * buildItems keeps zones in compact mode too, so this item is always part of the built list.
     */
    public ZonesMenuItem(WeakReference<Callback> listener, String label) {
        this.listenerRef = listener;
        this.label = label;
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }
}
