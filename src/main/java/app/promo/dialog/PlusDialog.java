/*
 * Overlay showing a PlusLanding: caption, body text, one bullet row per point, and a done button.
 * After the first layout, CircularRevealListener grows the container into view. Tapping done runs
 * RevealAction, which shrinks the container back into the button, removes the overlay and calls
 * the optional callback. The revealed flag is shared with RevealAction so that repeated taps do
 * nothing, and findChild caches view lookups for both helpers.
 */
package app.promo.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import com.yandex.mobile.drive.R;

import java.util.HashMap;

import app.ViewIds;
import app.cards.BulletView;
import app.quarenor.LandingInfo.PlusLanding;
import app.overlay.FadeOverlayView;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PlusDialog extends FadeOverlayView {
    /**
     * Set by RevealAction on the first done tap; while it is true, further taps start no
     * animation.
     */
    public boolean revealed;
    /**
     * Lazily created map from view id to view, filled by findChild.
     */
    public HashMap findViewCache;

    public PlusDialog(Context context, PlusLanding plusLanding, Function0 function0, AttributeSet attributeSet, int i) {
        // Mask bit 8 drops the attribute set, and bit 4 drops the done callback.
        super(context, (i & 8) != 0 ? null : attributeSet);
        if ((i & 4) != 0) {
            function0 = null;
        }
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(plusLanding, "store");
        LayoutInflater.from(context).inflate(R.layout.dialog_plus, this);
        setClipChildren(false);
        TextView textView = (AppCompatTextView) findChild(ViewIds.caption);
        Intrinsics.checkExpressionValueIsNotNull(textView, "caption");
        textView.setText(plusLanding.title);
        TextView textView2 = (AppCompatTextView) findChild(ViewIds.text);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "text");
        textView2.setText(plusLanding.body);
        // Each point adds a BulletView with MATCH_PARENT width and WRAP_CONTENT height.
        // An empty points list leaves the rows empty.
        for (String point : plusLanding.points) {
            BulletView bulletView = new BulletView(context, null, 2);
            bulletView.getValue().setText(point);
            ((LinearLayoutCompat) findChild(ViewIds.rows)).addView(bulletView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        FrameLayout frameLayout = (NestedScrollView) findChild(ViewIds.container);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "container");
        ViewTreeObserver viewTreeObserver = frameLayout.getViewTreeObserver();
        Intrinsics.checkExpressionValueIsNotNull(viewTreeObserver, "viewTreeObserver");
        // The reveal listener is added only while the observer is alive.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new CircularRevealListener(this));
        }
        TextView textView3 = (AppCompatTextView) findChild(ViewIds.done);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "done");
        textView3.setText(plusLanding.button);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findChild(ViewIds.done);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "done");
        // tapDelayed wraps the handler, and RevealAction itself ignores every tap after the first.
        ViewUtilsKt.tapDelayed(appCompatTextView, new RevealAction(this, function0));
    }

    /**
     * Returns the view for an id, calling findViewById only on a cache miss. A missing id caches
     * null, and since null also counts as a miss, that id is searched again on each call.
     */
    public View findChild(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
