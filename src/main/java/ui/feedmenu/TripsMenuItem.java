/*
 * Menu entry for past drives, built only when a user id exists and the menu is not compact. A
 * click reports a trips analytics event. If the host activity is still reachable, it then opens
 * HistoryScreen for this user with the trips filter and a trips service locator that App provides
 * for that activity. The config's rides value is its image URL, with ic_rides as the fallback.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import d.a.a.a.j.user.UserId;
import app.accounts.Metrica;
import app.screens.doc.BaseScreen;
import app.trip.list.HistoryScreen;
import app.trips.service.loader.TripsServiceLocator;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TripsMenuItem implements FeedMenuItem {
    /**
     * Receives FeedMenuModel.tripsTitle and passes it to HistoryScreen unchanged.
     */
    public final String tripsFilter;
    public final UserId userId;
    public final String imageUrl;
    public final WeakReference<BaseScreen> activityRef;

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
        return R.string.menu_previous_drives;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_rides;
    }

    @Override
    public String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public void onClick(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }

        // The event is reported before the activity lookup, so it is sent even when no screen
        // opens.
        app.drive.common.AnalyticsReporter.reportEvent$default(app.drive.common.AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.MenuItemTrips, null, null, null, 14);
        ScreenActivity activity = null;
        BaseScreen activityRef = this.activityRef.get();
        if (activityRef != null) {
            activity = activityRef.getActivity();
        }

        if (activity != null) {
            TripsServiceLocator locator = com.yandex.mobile.drive.App.tripsServiceProvider(activity);
            HistoryScreen historyScreen = new HistoryScreen(activity, locator, this.userId, this.tripsFilter, R.layout.view_map_movable, null);
            activity.showScreen(historyScreen, true);
        }
    }

    /**
     * ref and userId must both be non-null. ref is checked first, so when both are null the
     * exception names ref.
     */
    public TripsMenuItem(WeakReference<BaseScreen> ref, UserId userId, String tripsFilter, String imageUrl) {
        this.activityRef = ref;
        this.userId = userId;
        this.tripsFilter = tripsFilter;
        this.imageUrl = imageUrl;
        if (ref == null) {
            Intrinsics.checkNotNullParameter(null, "ref");
            throw null;
        } else if (userId == null) {
            Intrinsics.checkNotNullParameter(null, "userId");
            throw null;
        }
    }
}
