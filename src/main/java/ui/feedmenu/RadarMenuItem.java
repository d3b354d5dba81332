/*
 * Menu entry for the scanner, and the only item whose isActive can be true, so an active radar
 * spins its icon and uses the active scanner drawable. The config's scanner value serves as its
 * image URL. A click asks the booking presenter's scroll controller to show the scanner.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.car.preview.SideMenuView.Callback;
import app.offer.order.BookingPresenter;
import app.ui.carmap.ScrollExpandAction;
import app.ui.carmap.ScrollViewHolder;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RadarMenuItem implements FeedMenuItem {
    public final boolean active;
    public final String label;
    public final WeakReference<Callback> listenerRef;

    @Override
    public boolean isActive() {
        return this.active;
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
        return R.string.feed_menu_item_radar;
    }

    @Override
    public Integer getIconRes() {
        return this.active ? R.drawable.ic_scanner_active : R.drawable.ic_scanner;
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

        // The callback must be a BookingPresenter, or the cast throws. A collected callback turns
        // the click into a no-op.
        Callback listener = this.listenerRef.get();
        if (listener != null) {
            ScrollViewHolder scrollController = ((BookingPresenter) listener).scrollController;
            scrollController.view.showScanner(new ScrollExpandAction(scrollController));
        }
    }

    /**
     * active comes from FeedMenuModel.radarActive and is fixed for this instance, so changing it
     * needs a new item.
     */
    public RadarMenuItem(WeakReference<Callback> listenerRef, String label, boolean active) {
        this.listenerRef = listenerRef;
        this.label = label;
        this.active = active;
        if (listenerRef == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }
}
