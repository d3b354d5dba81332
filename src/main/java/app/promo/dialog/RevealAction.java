/*
 * Done-button handler for PlusDialog that plays the reveal in reverse. The container's circular
 * clip shrinks over 500 ms from a radius covering the whole box down to zero, centred on the done
 * button. The dialog's revealed flag makes it run once. RevealEndListener later reads this
 * action's dialog and onEnd to remove the overlay and call the callback.
 */
package app.promo.dialog;

import android.animation.Animator;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RevealAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlusDialog dialog;
    /**
     * Optional callback passed in from PlusDialog; it may be null.
     */
    public final Function0 onEnd;

    public RevealAction(PlusDialog plusDialog, Function0 function0) {
        super(0);
        this.dialog = plusDialog;
        this.onEnd = function0;
    }

    @Override
    public Unit invoke() {
        PlusDialog plusDialog = this.dialog;
        // Later taps find revealed already true and return without animating, so the end listener
        // and onEnd run at most once per dialog.
        if (!plusDialog.revealed) {
            plusDialog.revealed = true;
            FrameLayout frameLayout = (NestedScrollView) plusDialog.findChild(ViewIds.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "container");
            double width = (double) frameLayout.getWidth();
            frameLayout = (NestedScrollView) this.dialog.findChild(ViewIds.container);
            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "container");
            // The radius is the container's diagonal rounded up: 300 x 401 px gives about 500.8,
            // so 501. From any point inside the box, that starting circle covers every corner.
            float ceil = (float) Math.ceil(Math.hypot(width, (double) frameLayout.getHeight()));
            TextView textView = (AppCompatTextView) this.dialog.findChild(ViewIds.done);
            Intrinsics.checkExpressionValueIsNotNull(textView, "done");
            int centerX = textView.getLeft();
            textView = (AppCompatTextView) this.dialog.findChild(ViewIds.done);
            Intrinsics.checkExpressionValueIsNotNull(textView, "done");
            // Centre x = done.left + done.width / 2 with integer division; for example, left 40
            // and width 201 give 140.
            centerX += textView.getWidth() / 2;
            textView = (AppCompatTextView) this.dialog.findChild(ViewIds.done);
            Intrinsics.checkExpressionValueIsNotNull(textView, "done");
            int top = textView.getTop();
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.dialog.findChild(ViewIds.done);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "done");
            // Collapse the container into the centre of the done button.
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((NestedScrollView) this.dialog.findChild(ViewIds.container), centerX, top + (appCompatTextView.getHeight() / 2), ceil, 0.0f);
            Intrinsics.checkExpressionValueIsNotNull(createCircularReveal, "circularReveal");
            createCircularReveal.setDuration(500);
            createCircularReveal.setInterpolator(new AccelerateInterpolator());
            createCircularReveal.addListener(new RevealEndListener(this));
            createCircularReveal.start();
        }
        return Unit.INSTANCE;
    }
}
