/*
 * Stacks coloured text banners at the top of the screen, under the status bar. A red "no internet"
 * banner is added or removed as InternetChecker results arrive, and a success-coloured message
 * banner is shown by showMessage and removed 2 s later by a WeakRunnable. While the window is
 * visible, one InternetChecker runs with this view as a weakly held listener. Every window
 * visibility change tears down the current checker first. A LayoutTransition animates banners as
 * they are added and removed.
 */
package app.location.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.Dimens;
import app.internet.InternetChecker;
import app.drive.common.ColorRes;
import app.drive.common.FontIds;
import app.drive.common.StringResources;
import kotlinx.coroutines.Job;
import d.i.a.b.e.r.f;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

public final class NoInternetBanner extends LinearLayoutCompat implements InternetChecker.InternetCheckListener {

    /**
     * Status bar height, read once at construction; it sets the container's top padding, each
     * banner's top padding and each banner's negative top margin.
     */
    public final int padding = StatusBarScrimView.companion.getStatusBarHeight();

    public final AppCompatTextView noInternetView;

    public final AppCompatTextView messageView;

    public final Runnable hideRunnable;

    /**
     * Only ever decremented, once per added banner, so each later banner gets a lower Z than the
     * earlier ones and is drawn beneath them: the first gets -1, the second -2.
     */
    public float elevation;

    /**
     * The checker running while the window is visible; null otherwise.
     */
    public InternetChecker activeTimer;

    public NoInternetBanner(Context context, AttributeSet attrs, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        AppCompatTextView noInternet = this.createBanner(context, Color.parseColor("#FB3A2F"));
        noInternet.setText(StringResources.no_internet);
        this.noInternetView = noInternet;
        this.messageView = this.createBanner(context,
                f.b(context, ColorRes.success));
        this.setClickable(false);
        this.setFocusable(false);
        this.setOrientation(LinearLayoutCompat.VERTICAL);
        LayoutTransition transition = new LayoutTransition();
        this.setLayoutTransition(transition);
        this.setClipToPadding(false);
        this.setPadding(0, this.padding, 0, 0);
        WeakReference ref = new WeakReference<>(this);
        // The delayed hide task reaches this view only through a weak reference, so it does
        // nothing once the view has been collected.
        this.hideRunnable = new WeakRunnable(ref);
    }

    public final AppCompatTextView createBanner(Context context, int color) {
        AppCompatTextView banner = new AppCompatTextView(context);
        f.a(banner, FontIds.yandex_sans_medium);
        f.a(banner, 14.0f);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(color);
        // Top padding as tall as the status bar keeps the text below the status bar.
        banner.setPadding(0, this.padding, 0, 0);
        banner.setGravity(Gravity.CENTER);
        // With no outline, the banner's elevation casts no shadow.
        banner.setOutlineProvider(null);
        return banner;
    }

    public final void removeBanner(AppCompatTextView banner) {
        // Skips a banner that is not attached, such as a message banner that is already hidden.
        if (banner.getParent() != null) {
            this.removeView(banner);
        }
    }

    @Override
    public void onResult(boolean connected) {
        // Repeated results cause no duplicates: a connected result removes the red banner only if
        // it is shown, and addBanner ignores a banner that is already attached.
        if (connected) {
            if (this.noInternetView.getParent() != null) {
                this.removeView(this.noInternetView);
            }
        } else {
            addBanner(this.noInternetView);
        }
    }

    public final void addBanner(AppCompatTextView banner) {
        // An attached banner is left alone, because addView rejects a view that already has a
        // parent.
        if (banner.getParent() == null) {
            this.elevation += -1;
            banner.setElevation(this.elevation);
            // Each new banner sits below the previous one and slides up under the status bar
            ViewGroup.MarginLayoutParams params = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    this.padding + ((int) Dimens.dpToPx(30)));
            // The banner is status bar plus 30dp tall, and the margin pulls it up by the status
            // bar height, so each banner overlaps the one above it. With a 24px bar and 90px for
            // 30dp, the first spans 0–114 and the second 90–204, with its padded top hidden under
            // the first.
            params.setMargins(0, -this.padding, 0, 0);

            this.addView(banner, params);
        }
    }

    public final void showMessage(int stringId) {
        this.messageView.setText(stringId);
        // Cancels any pending hide first, so a second message shown within 2 s stays up a full
        // 2000 ms instead of vanishing on the earlier timer.
        this.removeCallbacks(this.hideRunnable);
        addBanner(this.messageView);
        this.postDelayed(this.hideRunnable, 2000);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any visibility change first tears down the old checker by clearing its queued check, its
        // listener reference and its job, so at most one checker is live.
        InternetChecker local = this.activeTimer;
        if (local != null) {
            local.getHandler().removeCallbacks(local.getCheckTask());
            local.getListener().clear();
            Job job = local.getCheckJob();
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            local.setCheckJob(null);
        }
        this.activeTimer = null;
        // Only then is a fresh checker started, holding this view weakly.
        if (visibility == View.VISIBLE) {
            this.activeTimer = new InternetChecker();
            InternetChecker current = this.activeTimer;
            if (current != null) {
                current.setListener(new WeakReference<>(this));
                current.checkInternet();
            }
        }
    }
}
