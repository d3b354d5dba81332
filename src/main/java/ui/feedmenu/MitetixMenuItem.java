/*
 * Menu entry that opens MitetixScreen; it never spins, highlights or shows a badge. When the label
 * is non-blank, the holder loads it remotely with ic_drive_card as the placeholder. Otherwise the
 * holder shows ic_drive_card directly.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.screens.doc.BaseScreen;
import app.mitetix.unlink.MitetixScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Added only when mitetix is enabled and the menu is not compact. Its label is the config's drive
 * card value and doubles as the image URL.
 */
public final class MitetixMenuItem implements FeedMenuItem {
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
        return R.string.mitetix_title;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_drive_card;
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

        // activity stays null when the screen reference has been cleared, and the click then does
        // nothing.
        ScreenActivity activity = null;
        BaseScreen activityRef = this.activityRef.get();
        if (activityRef != null) {
            activity = activityRef.getActivity();
        }

        if (activity != null) {
            MitetixScreen mitetixScreen = new MitetixScreen(activity);
            activity.showScreen(mitetixScreen, true);
        }
    }

    /**
     * A null activityRef throws a NullPointerException whose message names ref, not activityRef.
     */
    public MitetixMenuItem(WeakReference<BaseScreen> activityRef, String label) {
        if (activityRef == null) {
            Intrinsics.checkNotNullParameter(null, "ref");
            throw null;
        }
        this.activityRef = activityRef;
        this.label = label;
    }
}
