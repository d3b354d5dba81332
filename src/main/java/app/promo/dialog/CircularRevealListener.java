/*
 * Reveals the PlusDialog's container once, on its first global layout, by growing a circular clip
 * from the top-left corner over 1000 ms. Layout has to have run so the container's width and
 * height are known. The radius is the diagonal, so the circle ends up covering the whole box.
 * PlusDialog registers this listener in its constructor, and the listener removes itself after its
 * first callback.
 */
package app.promo.dialog;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class CircularRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Dialog whose container is looked up through its findChild cache on each access.
     */
    public final PlusDialog dialog;

    public CircularRevealListener(PlusDialog plusDialog) {
        this.dialog = plusDialog;
    }

    @Override
    public void onGlobalLayout() {
        String str = "container";
        FrameLayout frameLayout = (NestedScrollView) this.dialog.findChild(ViewIds.container);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, str);
        // Only a container that is still INVISIBLE is revealed. Any other visibility skips the
        // animation but still detaches the listener.
        if (frameLayout.getVisibility() == View.INVISIBLE) {
            frameLayout = (NestedScrollView) this.dialog.findChild(ViewIds.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, str);
            double width = (double) frameLayout.getWidth();
            frameLayout = (NestedScrollView) this.dialog.findChild(ViewIds.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, str);
            // Diagonal of the container: a 300 x 400 px container gives a radius of 500, the
            // distance from the origin corner (0, 0) to the far corner.
            float radius = (float) Math.hypot(width, (double) frameLayout.getHeight());
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((NestedScrollView) this.dialog.findChild(ViewIds.container), 0, 0, 0.0f, radius);
            Intrinsics.checkExpressionValueIsNotNull(createCircularReveal, "circularReveal");
            createCircularReveal.setDuration(1000);
            createCircularReveal.setInterpolator(new AccelerateInterpolator());
            frameLayout = (NestedScrollView) this.dialog.findChild(ViewIds.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, str);
            // Set VISIBLE before start. The reveal's clip at radius 0 keeps it unseen until
            // the circle grows over 1000 ms.
            frameLayout.setVisibility(View.VISIBLE);
            createCircularReveal.start();
        }
        frameLayout = (NestedScrollView) this.dialog.findChild(ViewIds.container);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, str);
        // Because the listener is removed here, later layout passes neither re-read the container
        // nor start a second reveal.
        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
