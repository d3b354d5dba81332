/*
 * Full-screen update prompt. The constructor inflates the dialog, wires the ignore button to
 * DismissAction and the store button to MarketLinkLambda.SECOND. It also cycles the background
 * between two colors with an endless 6 s reversing animator, whose running is left to an
 * attach-state listener.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ViewIds;
import app.location.ui.AnimatorAttachListener;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.MarketLinkLambda;

public final class UpdateAppDialogView extends FadeOverlayView {
    public final ValueAnimator colorAnimator;
    public HashMap viewCache;

    /**
     * Looks a child up by id once and caches it. A null result is cached but reads back as null,
     * so it is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            cachedView = this.findViewById(id);
            this.viewCache.put(id, cachedView);
        }

        return cachedView;
    }

    public UpdateAppDialogView(Context context, AttributeSet attributeSet, Function0 onIgnoreClick, int mask) {
        // Default-argument mask: bit 2 discards attributeSet and bit 4 swaps in
        // MarketLinkLambda.FIRST as onIgnoreClick. With mask 6 both happen; with mask 0 neither
        // does.
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if ((mask & 4) != 0) {
            onIgnoreClick = MarketLinkLambda.FIRST;
        }
        if(context != null) {
            if(onIgnoreClick != null) {
                LayoutInflater.from(context).inflate(R.layout.dialog_update_app, this);
                this.setClipChildren(false);
                // The starting background matches the animator's first color, so nothing jumps
                // when the animation begins.
                this.setBackgroundResource(R.color.update_app_bg_1);
                AppCompatTextView ignoreView = (AppCompatTextView) this.findViewCached(ViewIds.ignore);
                Intrinsics.checkNotNullParameter(ignoreView, "ignore");
                // Ignore runs onIgnoreClick and then hides this dialog.
                ViewUtilsKt.tapDelayed(ignoreView, new DismissAction(this, onIgnoreClick));
                AppCompatTextView storeView = (AppCompatTextView) this.findViewCached(ViewIds.store);
                Intrinsics.checkNotNullParameter(storeView, "store");
                ViewUtilsKt.tapDelayed(storeView, (Function0) MarketLinkLambda.SECOND);
                ValueAnimator animator = ValueAnimator.ofArgb(ViewUtilsKt.getColor(context, R.color.update_app_bg_1), ViewUtilsKt.getColor(context, R.color.update_app_bg_2));
                animator.setDuration(6000L);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new StoreColorListener(this));
                Intrinsics.checkNotNullExpressionValue(animator, "ValueAnimator.ofArgb(\n  \u2026e as Int)\n        }\n    }");
                this.colorAnimator = animator;
                // The animator is not started here; starting and stopping it is left to the
                // attach-state listener.
                this.addOnAttachStateChangeListener(new AnimatorAttachListener(this.colorAnimator));
            } else {
                Intrinsics.checkNotNullParameter(null, "onIgnoreClick");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

}
