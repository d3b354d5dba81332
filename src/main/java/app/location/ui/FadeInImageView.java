/*
 * Starts invisible and, once its animator is started, fades in and grows over 1.5 seconds,
 * optionally after a start delay. The animator runs from 0 to 1, and AnimatedImageUpdater maps
 * each fraction to alpha and scale. A listener added to the animator calls the current onFinish,
 * which is a no-op until replaced. Callers drive the animation with startOrResume and pause.
 */
package app.location.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FadeInImageView extends AppCompatImageView {
   public final ValueAnimator animator;
   public Function0<Unit> onFinish;

   /**
    * An animator that has not started, or has already ended, is started from the beginning. A
    * paused one is resumed. A running one is left alone.
    */
   public final void startOrResume() {
      if(!this.animator.isStarted()) {
         this.animator.start();
      } else if(this.animator.isPaused()) {
         this.animator.resume();
      }

   }

   public final void pause() {
      this.animator.pause();
   }

   public final Function0<Unit> getOnFinish() {
      return this.onFinish;
   }

   public final void setOnFinish(Function0<Unit> onFinish) {
      if(onFinish == null) {
         Intrinsics.checkNotNullParameter(null, "<set-?>");
         throw null;
      } else {
         this.onFinish = onFinish;
      }
   }

   public FadeInImageView(Context context, AttributeSet attrs, Long fadeInDuration, int defaults) {
      // each set bit of defaults leaves the matching argument at its default value
      super(context, (defaults & 2) != 0 ? null : attrs);
      if((defaults & 4) != 0) {
         fadeInDuration = null;
      }
      this.onFinish = NoOpAction2.instance;
      if(context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
      } else {
         this.setScaleType(ImageView.ScaleType.CENTER_CROP);
         // Sets the view to the fraction-0 look, so it stays hidden and unscaled during any start
         // delay.
         this.setAlpha(0.0F);
         this.setScaleX(1.0F);
         this.setScaleY(1.0F);
         ValueAnimator fade = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F}).setDuration(1500L);
         Intrinsics.checkNotNullExpressionValue(fade, "ValueAnimator.ofFloat(0.\u2026, 1.0f).setDuration(1500)");
         this.animator = fade;
         // Despite its name, fadeInDuration only sets the start delay. Example: 300 waits 300 ms
         // and then runs for 1500 ms. Null or non-positive values leave no delay.
         if(fadeInDuration != null && fadeInDuration.longValue() > 0L) {
            this.animator.setStartDelay(fadeInDuration.longValue());
         }

         f.a(this.animator, new AnimatedImageUpdater(this));
         // The lambda reads onFinish when the animation ends, so a handler set after construction
         // is the one called.
         this.animator.addListener(new AnimatorEndCallback(() -> this.onFinish.invoke()));
      }
   }
}
