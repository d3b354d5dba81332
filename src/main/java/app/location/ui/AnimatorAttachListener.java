/*
 * Ties a ValueAnimator to a view's window attachment. On attach it resumes a paused animator or
 * starts one that is not running. On detach it pauses a running one, so the animation does not
 * keep going while the view is out of the window.
 */
package app.location.ui;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorAttachListener implements View.OnAttachStateChangeListener {
   public final ValueAnimator animator;

   @Override
   public void onViewAttachedToWindow(View view) {
      PropertyValuesHolder[] values = this.animator.getValues();
      // An animator with no property values, or a null values array, is left untouched on attach.
      if(values == null || values.length == 0) {
         return;
      }

      if(this.animator.isPaused()) {
         this.animator.resume();
      } else if(!this.animator.isRunning()) {
         this.animator.start();
      }

   }

   @Override
   public void onViewDetachedFromWindow(View view) {
      if(this.animator.isRunning()) {
         this.animator.pause();
      }

   }

   public AnimatorAttachListener(ValueAnimator animation) {
      if(animation == null) {
         Intrinsics.checkNotNullParameter(null, "animation");
         throw null;
      }
      this.animator = animation;
   }
}
