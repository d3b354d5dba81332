/*
 * Holds the settings that decide which side-menu entries exist and turns them into a list of
 * FeedMenuItem objects. buildItems creates eight candidates in a fixed order, drops the ones that
 * are switched off and caches the result in items. filterItems rebuilds that cache only when
 * whether any filter is set changes, so the filter entry's highlight follows the filter state.
 * Items get only weak references to the screen and the callback.
 */
package ui.feedmenu;

import d.a.a.a.j.user.UserId;
import app.car.preview.SideMenuView.Callback;
import app.welledex.model.Filter;
import app.welledex.model.SettingList.Options;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class FeedMenuModel {
    public final boolean compact;
    public final WeakReference<BaseScreen> activityRef;
    public final WeakReference<Callback> listenerRef;
    /**
     * These public inputs feed buildItems. Changing them does not refresh items until buildItems
     * runs again, which this class does only in the constructor and in filterItems.
     */
    public boolean mitetixEnabled;
    public boolean benefitsEnabled;
    public boolean radarActive;
    public Options.MenuIcons config;
    public List<? extends FeedMenuItem> items;
    public UserId userId;
    public String tripsTitle;
    public boolean filtersActive;
    public boolean filtersApplied;

    public final List<FeedMenuItem> buildItems() {
        FeedMenuItem[] menuItems = new FeedMenuItem[8];
        menuItems[0] = new RadarMenuItem(this.listenerRef, this.config.menuScanner, this.radarActive);
        menuItems[1] = new FilterMenuItem(this.listenerRef, this.config.menuFilters, this.filtersApplied);
        menuItems[2] = new ZonesMenuItem(this.listenerRef, this.config.menuZones);
        // Compact mode keeps only radar, filters and zones. Example: compact false, a userId set,
        // mitetix off and benefits on gives radar, filters, zones, trips, settings, support and
        // benefits, which is seven items.
        menuItems[3] = this.userId != null && !this.compact ? new TripsMenuItem(this.activityRef, this.userId, this.tripsTitle, this.config.menuRides) : null;
        SettingsMenuItem settingsItem = new SettingsMenuItem(this.activityRef, this.config.menuSettings, this.filtersActive);
        menuItems[4] = !this.compact ? (FeedMenuItem) settingsItem : null;
        MitetixMenuItem mitetixItem = new MitetixMenuItem(this.activityRef, this.config.menuDriveCard);
        menuItems[5] = this.mitetixEnabled && !this.compact ? (FeedMenuItem) mitetixItem : null;
        SupportMenuItem supportItem = new SupportMenuItem(this.activityRef, this.config.menuSupport);
        menuItems[6] = !this.compact ? (FeedMenuItem) supportItem : null;
        BenefitsMenuItem benefitsMenuItem = new BenefitsMenuItem(this.activityRef);
        menuItems[7] = this.benefitsEnabled && !this.compact ? benefitsMenuItem : null;
        // null entries are left out of the list
        return kotlin.collections.ArraysKt.filterNotNull(menuItems);
    }

    public final List<FeedMenuItem> filterItems(Set<Filter> filters) {
        if (filters == null) {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        } else {
            boolean hasFilters = !filters.isEmpty();
            // Example: with filtersApplied false, filters {f} rebuilds the list with an active
            // FilterMenuItem. A later call with {f, g} finds no change and returns the same cached
            // list.
            if(this.filtersApplied != hasFilters) {
                this.filtersApplied = hasFilters;
                this.items = this.buildItems();
            }

            return (List<FeedMenuItem>) this.items;
        }
    }

    public FeedMenuModel(boolean compact, BaseScreen screen, Callback listener) {
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            this.compact = compact;
            this.activityRef = new WeakReference(screen);
            this.listenerRef = new WeakReference(listener);
            // config must be set before buildItems runs, because buildItems reads its fields for
            // the items.
            this.config = new Options.MenuIcons((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 127);
            this.items = this.buildItems();
        }
    }
}
