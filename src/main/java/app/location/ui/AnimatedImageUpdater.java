/*
 * Drives a fade-and-grow effect on a FadeInImageView from an animator's progress fraction. Opacity
 * reaches full at 60% of the run, and scale grows linearly from 1.0 to 1.3.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimatedImageUpdater extends Lambda implements Function2 {
   public final FadeInImageView view;

   public AnimatedImageUpdater(FadeInImageView view) {
      super(2);
      this.view = view;
   }

   @Override
   public Object invoke(Object animator, Object fraction) {
      float value = ((Number)fraction).floatValue();
      if(animator == null) {
         Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
         throw null;
      }
      // Example: fraction 0.3 gives alpha 0.3 / 0.6 = 0.5. From fraction 0.6 onward the alpha is
      // clamped at 1.
      this.view.setAlpha(Math.min(value / 0.6F, 1.0F));
      FadeInImageView target = this.view;
      float scale = value * 0.3F + 1.0F;
      target.setScaleX(scale);
      this.view.setScaleY(scale);
      return Unit.INSTANCE;
   }
}
