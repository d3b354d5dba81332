/*
 * Shows a support button and a cancel button of equal size on a tinted background. Tapping support
 * runs SupportCancelAction. The cancel button gets no action here; getCancel exposes it so the
 * owner can attach one. measureContent sizes cancel from support and places both at a fixed
 * fraction of the free height.
 */
package app.accept.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;

import app.Dimens;
import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SupportButtonsView extends NestedScrollLayout {
   public final AppCompatTextView cancelButton;
   public final AppCompatTextView supportButton;

   public SupportButtonsView(Context context, AttributeSet attributeSet, int flags) {
      super(context, (flags & 2) != 0 ? null : attributeSet);
      if (context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
      } else {
         AppCompatTextView supportText = new AppCompatTextView(context);
         d.i.a.b.e.r.f.a(supportText, R.font.yandex_sans_regular);
         d.i.a.b.e.r.f.a(supportText, 17.0F);
         supportText.setTextColor(Color.BLACK);
         supportText.setText(R.string.support);
         supportText.setBackgroundResource(R.drawable.bg_accept_white);
         supportText.setGravity(Gravity.CENTER);
         this.supportButton = supportText;
         AppCompatTextView cancelText = new AppCompatTextView(context);
         cancelText.setBackgroundResource(R.drawable.bg_accept_white);
         d.i.a.b.e.r.f.a(cancelText, R.font.yandex_sans_regular);
         d.i.a.b.e.r.f.a(cancelText, 17.0F);
         cancelText.setGravity(Gravity.CENTER);
         // Red, where the other labels use black.
         cancelText.setTextColor(Color.RED);
         cancelText.setText(R.string.accept_cancel);
         this.cancelButton = cancelText;
         this.setBackgroundColor(Color.parseColor("#e8eaf3"));
         this.addView(this.supportButton);
         this.addView(this.cancelButton);
         // Because it is clickable, this view takes touches on its background instead of letting
         // them reach views behind it.
         this.setClickable(true);
         ViewUtilsKt.tap(this.supportButton, SupportCancelAction.INSTANCE);
      }
   }

   public final AppCompatTextView getCancel() {
      return this.cancelButton;
   }

   @Override
   public void measureContent(int width, int height) {
      this.supportButton.measure(d.b.a.a.a.a(44, width), ViewUtilsKt.exactSpec(Dimens.dp60));
      // Cancel is measured to exactly support's measured width and height, so the two always
      // match.
      this.cancelButton.measure(ViewUtilsKt.exactSpec(this.supportButton.getMeasuredWidth()), ViewUtilsKt.exactSpec(this.supportButton.getMeasuredHeight()));
      int supportHeight = this.supportButton.getMeasuredHeight();
      float buttonsHeight = this.cancelButton.getMeasuredHeight() + supportHeight;
      // The buttons start at 32% of the height left free
      float top = (height - (Dimens.dpToPx(17) + buttonsHeight)) / 100.0F * 32.0F;
      ViewUtilsKt.setOrigin(this.supportButton, (int) Dimens.dpToPx(22), (int) top);
      // Cancel shares support's left edge and sits 17dp below it.
      ViewUtilsKt.setOrigin(this.cancelButton, this.supportButton.getLeft(), this.supportButton.getBottom() + (int) Dimens.dpToPx(17));
   }
}
