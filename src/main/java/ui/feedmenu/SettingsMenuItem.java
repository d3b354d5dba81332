/*
 * Menu entry that opens AccountSettingsScreen. Its active flag does not spin or highlight the
 * icon; it shows the badge instead, and FeedMenuModel passes filtersActive for it. A click reports
 * an analytics event first, then opens the screen if the host activity is still reachable.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.accounts.Metrica;
import app.screens.doc.BaseScreen;
import app.settings.account.AccountSettingsScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMenuItem implements FeedMenuItem {
    public final String label;
    public final WeakReference<BaseScreen> activityRef;
    public final boolean active;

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
        return this.active;
    }

    @Override
    public int getTitleRes() {
        return R.string.menu_settings;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_settings;
    }

    @Override
    public String getImageUrl() {
        // This is the config's settings value. A non-blank value is loaded by the holder as a
        // remote icon.
        return this.label;
    }

    @Override
    public void onClick(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }

        // The event is reported even when the screen reference is gone and no screen opens.
        app.drive.common.AnalyticsReporter.reportEvent$default(app.drive.common.AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.MenuItemSettings, null, null, null, 14);
        ScreenActivity activity = null;
        BaseScreen activityRef = this.activityRef.get();
        if (activityRef != null) {
            activity = activityRef.getActivity();
        }

        if (activity != null) {
            AccountSettingsScreen accountSettingsScreen = new AccountSettingsScreen(activity);
            activity.showScreen(accountSettingsScreen, true);
        }
    }

    /**
     * A null activityRef throws a NullPointerException naming ref, and the object is never
     * returned.
     */
    public SettingsMenuItem(WeakReference<BaseScreen> activityRef, String label, boolean active) {
        this.activityRef = activityRef;
        this.label = label;
        this.active = active;
        if (activityRef == null) {
            Intrinsics.checkNotNullParameter(null, "ref");
            throw null;
        }
    }
}
