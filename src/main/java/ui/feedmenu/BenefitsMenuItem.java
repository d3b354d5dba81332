/*
 * Menu entry that opens the benefits screen. It never spins, highlights or shows a badge, and it
 * has no remote image, so the holder always draws its local icon. A click resolves the host screen
 * through a weak reference and pushes a new BenefitsScreen onto that screen's activity.
 */
package ui.feedmenu;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.promo.benefits.BenefitsScreen;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsMenuItem implements FeedMenuItem {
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
        return R.string.benefits_screen_title;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.ic_benefits;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void onClick(Function0<Unit> onDone) {
        if (onDone == null) {
            Intrinsics.checkNotNullParameter(null, "onDone");
            throw null;
        }

        // If the host screen has been collected, or it has no activity, the click does nothing.
        BaseScreen screen = this.ref.get();
        if (screen != null) {
            ScreenActivity activity = screen.getActivity();
            if (activity != null) {
                BenefitsScreen benefitsScreen = new BenefitsScreen(activity, null);
                activity.showScreen(benefitsScreen, true);
            }
        }
    }

    public final WeakReference<BaseScreen> ref;

    /**
     * FeedMenuModel.buildItems passes the model's screen reference here. A null ref throws a
     * NullPointerException whose message names ref.
     */
    public BenefitsMenuItem(WeakReference<BaseScreen> ref) {
        this.ref = ref;
        if (ref == null) {
            Intrinsics.checkNotNullParameter(null, "ref");
            throw null;
        }
    }
}
