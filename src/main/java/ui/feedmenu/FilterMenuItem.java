/*
 * Menu entry for filters. When filters are applied it is highlighted and drawn with the active
 * filter icon, and the config's filter label serves as its image URL. A click asks the booking
 * presenter's scroll controller to show the filter panel.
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

public final class FilterMenuItem implements FeedMenuItem {
    public final String label;
    public final WeakReference<Callback> listenerRef;
    public final boolean active;

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return this.active;
    }

    @Override
    public boolean isBadgeVisible() {
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.feed_menu_item_filter;
    }

    @Override
    public Integer getIconRes() {
       return this.active ? R.drawable.ic_filters_active : R.drawable.ic_filters;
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

        // The callback must be a BookingPresenter, or the cast throws ClassCastException. If the
        // callback has been collected, the click does nothing.
        Callback listener = this.listenerRef.get();
        if (listener != null) {
            ScrollViewHolder scrollController = ((BookingPresenter) listener).scrollController;
            scrollController.view.showFilters(new ScrollExpandAction(scrollController));
        }
    }

    /**
     * active comes from FeedMenuModel.filtersApplied. A null listener reference throws a
     * NullPointerException naming listener.
     */
    public FilterMenuItem(WeakReference<Callback> listener, String label, boolean active) {
        this.listenerRef = listener;
        this.label = label;
        this.active = active;
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }
}
