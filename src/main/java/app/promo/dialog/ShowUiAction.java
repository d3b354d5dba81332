/*
 * Function reference to the dialog's showUI step, registered with the SlideView through
 * setOnShowUI. It offsets the caption and text 20 dp up and the done view 20 dp down, and fades
 * the slide out. It then animates those three views back to their laid-out positions at full
 * opacity over 1200 ms. Only after these animations start is the done view given its tap handler,
 * AskPermissionAction.
 */
package app.promo.dialog;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import app.Dimens;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ShowUiAction extends FunctionReference implements Function0 {
    public ShowUiAction(PorscheDialog porscheDialog) {
        super(0, porscheDialog);
    }

    @Override
    public final String getName() {
        return "showUI";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PorscheDialog.class);
    }

    @Override
    public final String getSignature() {
        // Descriptor for a method with no parameters and a void return, reported as reflection
        // metadata along with getName and getOwner.
        return "showUI()V";
    }

    @Override
    public Object invoke() {
        PorscheDialog porscheDialog = (PorscheDialog) this.receiver;
        TextView textView = porscheDialog.caption;
        Intrinsics.checkExpressionValueIsNotNull(textView, "capt");
        // Offsets are set before the animators start, so each view slides from its offset back to
        // translation 0.
        textView.setTranslationY(Dimens.dp(-20));
        textView = porscheDialog.text;
        Intrinsics.checkExpressionValueIsNotNull(textView, "text");
        textView.setTranslationY(Dimens.dp(-20));
        View view = porscheDialog.done;
        Intrinsics.checkExpressionValueIsNotNull(view, "done");
        view.setTranslationY(Dimens.dp(20));
        ViewPropertyAnimator animate = porscheDialog.slide.animate();
        if (animate != null) {
            // The slide's fade uses the animator's default duration, since no setDuration is
            // chained here.
            ViewPropertyAnimator faded = animate.alpha(0.0f);
            if (faded != null) {
                faded.start();
            }
        }
        animate = porscheDialog.caption.animate();
        if (animate != null) {
            ViewPropertyAnimator step = animate.translationY(0.0f);
            if (step != null) {
                // Each of the three animators chains translation to 0, a 1200 ms duration and
                // alpha 1; alpha rises from whatever value the view already has, which this method
                // does not set.
                step = step.setDuration(1200);
                if (step != null) {
                    step = step.alpha(1.0f);
                    if (step != null) {
                        step.start();
                    }
                }
            }
        }
        animate = porscheDialog.text.animate();
        if (animate != null) {
            ViewPropertyAnimator step = animate.translationY(0.0f);
            if (step != null) {
                step = step.setDuration(1200);
                if (step != null) {
                    step = step.alpha(1.0f);
                    if (step != null) {
                        step.start();
                    }
                }
            }
        }
        animate = porscheDialog.done.animate();
        if (animate != null) {
            ViewPropertyAnimator step = animate.translationY(0.0f);
            if (step != null) {
                step = step.setDuration(1200);
                if (step != null) {
                    step = step.alpha(1.0f);
                    if (step != null) {
                        step.start();
                    }
                }
            }
        }
        View done = porscheDialog.done;
        Intrinsics.checkExpressionValueIsNotNull(done, "done");
        // Binding the button last means it gets a handler only once showUI has run.
        ViewUtilsKt.tapDelayed(done, new AskPermissionAction(porscheDialog));
        return Unit.INSTANCE;
    }
}
