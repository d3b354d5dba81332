/*
 * Menu entry for support. A click builds a ChatScreenFactory for the host activity and asks it to
 * show the support menu. It never spins, highlights or shows a badge. The config's support value
 * serves as its image URL, with ic_support as the fallback and placeholder.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.support.chat.ChatScreenFactory;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SupportMenuItem implements FeedMenuItem {
    public final String label;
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
        return R.string.feed_menu_item_support;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_support;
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

        // Either the weak reference or the screen's activity can be null, and either one makes the
        // click do nothing.
        BaseScreen activityRef = this.activityRef.get();
        if (activityRef != null) {
            ScreenActivity activity = activityRef.getActivity();
            if (activity != null) {
                (new ChatScreenFactory(activity)).showSupportMenu(false);
            }
        }
    }

    /**
     * A null activityRef throws a NullPointerException naming ref.
     */
    public SupportMenuItem(WeakReference<BaseScreen> activityRef, String label) {
        this.activityRef = activityRef;
        this.label = label;
        if (activityRef == null) {
            Intrinsics.checkNotNullParameter(null, "ref");
            throw null;
        }
    }
}
