/*
 * A non-interactive view that fills its width with a translucent black band as tall as the system
 * status bar. Its height comes from the companion's getStatusBarHeight. That method reads the
 * platform status_bar_height dimension and falls back to a fixed dp value when the dimension is
 * missing or the lookup throws.
 */
package app.location.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.Dimens;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatusBarScrimView extends View {
   public static final StatusBarScrimView.Companion companion = new StatusBarScrimView.Companion(null);
   /**
    * Fallback height: 24dp on API 23 and later, 25dp before. It is computed once, when the class
    * loads.
    */
   public static final int statusBarHeight = (int)(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Dimens.dpToPx(24) : Dimens.dpToPx(25));

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Keeps the width from the default measure and ignores the height the parent offers. The
      // status bar height is looked up again on every measure pass.
      this.setMeasuredDimension(this.getMeasuredWidth(), companion.getStatusBarHeight());
   }

   public StatusBarScrimView(Context context, AttributeSet attrs, int defaults) {
      // each set bit of defaults leaves the matching argument at its default value
      super(context, (defaults & 2) != 0 ? null : attrs);
      if(context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
      } else {
         this.setClickable(false);
         this.setFocusable(false);
         // The color is black at alpha 0x40, about a quarter opacity.
         this.setBackgroundColor(Color.parseColor("#40000000"));
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final int getStatusBarHeight() {
         int height;

         try {
            // getIdentifier returns 0 when the name is not found, which selects the fallback. Any
            // exception during the lookup selects it too.
            int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            height = identifier > 0 ? Resources.getSystem().getDimensionPixelSize(identifier) : StatusBarScrimView.statusBarHeight;
         } catch (Throwable e) {
            height = StatusBarScrimView.statusBarHeight;
         }

         return height;
      }
   }
}
