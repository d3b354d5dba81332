/*
 * A filter button whose background and icon follow the scanner state of a session, with the icon
 * rotating while the scanner is loading. updateState picks the resources, applies them only when
 * they change, then sets spinning and calls refreshSpin. The view is its own Runnable: run rotates
 * the icon and posts itself again every 16 ms. spinnerPosted stops refreshSpin from starting a
 * second chain, and window visibility changes stop or resume the rotation.
 */
package com.yandex.mobile.drive.view.filter;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.util.ViewUtilsKt;
import core.mobile.base.app.views.filter.IconUpdateAction;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

/** Вью иконки фильтрации подсветки */
public final class FilterIcon extends FrameLayout implements Runnable {

    public final AppCompatImageView icon;

    /**
     * Holds the listener weakly, so getListener returns null if no listener was set or the
     * listener has been garbage-collected.
     */
    public WeakReference<Listener> listenerRef = new WeakReference<Listener>(null);

    /**
     * -1 differs from any real resource id, so the first updateState call always applies its
     * background and image.
     */
    public int currentBackground = -1;
    public int currentImage = -1;

    /**
     * spinning records whether rotation is wanted; spinnerPosted records whether refreshSpin has
     * already posted this Runnable.
     */
    public boolean spinning;
    public boolean spinnerPosted;

    public interface Listener {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public FilterIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context != null) {
            AppCompatImageView icon = new AppCompatImageView(context, null, 0);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setImageResource(R.drawable.vec_filter);
            this.icon = icon;
            this.setBackgroundResource(R.drawable.ripple_menu_bot);
            // -1 and -1 are MATCH_PARENT, so the icon fills the frame.
            this.addView(this.icon, -1, -1);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    /**
     * When spinning, posts run once unless a chain has already been posted; otherwise resets the
     * rotation to 0, removes pending runs and clears the posted flag.
     */
    public final void refreshSpin() {
        if (this.spinning) {
            if (!this.spinnerPosted) {
                this.spinnerPosted = true;
                this.post((Runnable)this);
            }
        } else {
            this.icon.setRotation(0.0F);
            this.removeCallbacks((Runnable)this);
            this.spinnerPosted = false;
        }

    }

    public final void updateState(boolean needOptions, Session session,
                                  boolean radarOff) {
        Session.Scanner scanner = session != null ? session.getScanner() : null;
        boolean isActive = scanner != null && scanner.isActiveFor(session);
        // Loading only when the scanner's status is exactly Boolean false; a missing scanner or a
        // null status counts as not loading.
        boolean isLoading = Intrinsics.areEqual(scanner != null ? scanner.getStatus() : null, Boolean.valueOf(false));

        // The blue background shows when options are needed, the scanner is loading, or the
        // scanner is active for this session.
        int background = needOptions || isLoading || isActive ? R.drawable.ripple_menu_bot_blue :
                R.drawable.ripple_menu_bot;

        WeakReference weakThis = new WeakReference<>(this);
        // Icon priority: radar_on when loading or active, then the white filter when options are
        // needed, then radar_off when the radar is off, and the plain filter otherwise. Example:
        // needOptions true, radarOff true and no session give the blue background with
        // vec_filter_white.
        int iconRes = isLoading || isActive ? R.drawable.radar_on :
                    needOptions ? R.drawable.vec_filter_white :
                        radarOff ? R.drawable.radar_off : R.drawable.vec_filter;

        if (background != currentBackground || iconRes != currentImage) {
            currentBackground = background;
            currentImage = iconRes;
            setBackgroundResource(background);
            icon.setImageResource(iconRes);
            // Bound only when a resource changed, with the new icon id and a weak reference to
            // this view.
            ViewUtilsKt.bindAction(this, new IconUpdateAction(iconRes, weakThis));
        }

        // Spins only while loading and not active.
        spinning = !isActive && isLoading;
        refreshSpin();
    }

    @Override
    public void run() {
        ((AppCompatImageView)this.icon).setRotation(((AppCompatImageView)this.icon).getRotation() + 1.152F);
        this.postDelayed((Runnable)this, 16L);
    }

    public final Listener getListener() {
        return (Listener)this.listenerRef.get();
    }

    /**
     * A null listener clears the existing reference in place instead of creating a new one.
     */
    public final void setListener(Listener listener) {
        if (listener == null) {
            listenerRef.clear();
        } else {
            listenerRef = new WeakReference<>(listener);
        }
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE. When hidden, the loop is removed and spinnerPosted is cleared, so
        // refreshSpin can post it again once the window is visible.
        if (visibility == 0) {
            refreshSpin();
        } else {
            this.removeCallbacks((Runnable)this);
            this.spinnerPosted = false;
        }

    }

}
