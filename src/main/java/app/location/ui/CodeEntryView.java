/*
 * Lays out a code-entry screen: an InputView split into two groups of three, a CountdownTextView
 * near the bottom, and a Loader that takes the timer's place while loading. When the input reports
 * it is full, FilledCallback passes this view and the entered value to onFilled. A tap on the
 * timer runs RepeatRequestAction, which hands this view, the phone and a timer-restarting callback
 * to onRepeat. Both handlers start as no-op singletons until replaced through their setters.
 */
package app.location.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.mobile.drive.view.InputView;
import com.yandex.mobile.drive.view.Loader;

import app.map.panel.NestedScrollLayout;
import app.Dimens;
import app.drive.common.ColorRes;
import app.drive.common.FontIds;
import app.ui.util.ViewUtilsKt;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CodeEntryView extends NestedScrollLayout {
   public final InputView input;
   public final CountdownTextView timer;
   public final Loader loader;
   public Function2<? super CodeEntryView, ? super String, Unit> onFilled;
   /**
    * Receives this view, the phone given at construction and a callback. Calling that callback
    * with a timeout in seconds, or null for 30, restarts the timer.
    */
   public Function3<? super CodeEntryView, ? super String, ? super Function1<? super Integer, Unit>, Unit> onRepeat;
   /**
    * While true, the loader is shown, the timer is hidden, and updatePhone leaves the input alone.
    */
   public boolean loading;

   /**
    * Each child is measured to its wrap size before it is placed, so the bottom and centre offsets
    * can use its measured size. Example with width 1080 and a loader 120 px wide: the loader's
    * left edge is (1080 − 120) / 2 = 480.
    */
   @Override
   public void layoutChildren(int width, int height) {
      ViewUtilsKt.measureWrap(this.input);
      ViewUtilsKt.setOrigin(this.input, (int)Dimens.dpToPx(32), (int)Dimens.dpToPx(146));
      ViewUtilsKt.measureWrap(this.timer);
      ViewUtilsKt.setOrigin(this.timer, (int)Dimens.dpToPx(2), height - (int)Dimens.dpToPx(4) - this.timer.getMeasuredHeight());
      ViewUtilsKt.measureWrap(this.loader);
      Loader loaderView = this.loader;
      ViewUtilsKt.setOrigin(loaderView, (width - loaderView.getMeasuredWidth()) / 2, height - (int)Dimens.dpToPx(20.46) - this.loader.getMeasuredHeight());
   }

   public final void updatePhone(String phone) {
      // A value that arrives while loading is dropped, not kept for later.
      if(!this.loading) {
         this.input.setValue(phone);
      }

   }

   public final void resetInput() {
      this.input.clear();
   }

   public final Function2<CodeEntryView, String, Unit> getOnFilled() {
      return (Function2<CodeEntryView, String, Unit>)this.onFilled;
   }

   public final void setOnFilled(Function2<? super CodeEntryView, ? super String, Unit> onFilled) {
      // A null handler throws Kotlin's null-check exception, and the previous handler stays in
      // place.
      if(onFilled == null) {
         Intrinsics.checkNotNullParameter(null, "<set-?>");
         throw null;
      } else {
         this.onFilled = onFilled;
      }
   }

   public final Function3<CodeEntryView, String, Function1<? super Integer, Unit>, Unit> getOnRepeat() {
      return (Function3<CodeEntryView, String, Function1<? super Integer, Unit>, Unit>)(Function3)this.onRepeat;
   }

   public final void setOnRepeat(Function3<? super CodeEntryView, ? super String, ? super Function1<? super Integer, Unit>, Unit> onRepeat) {
      if(onRepeat == null) {
         Intrinsics.checkNotNullParameter(null, "<set-?>");
         throw null;
      } else {
         this.onRepeat = onRepeat;
      }
   }

   public final void setLoading(boolean loading) {
      this.loading = loading;
      // Shows exactly one of the loader and the timer.
      ViewUtilsKt.setVisible(this.loader, this.loading);
      ViewUtilsKt.setVisible(this.timer, !this.loading);
   }

   public CodeEntryView(Context context, AttributeSet attrs, String phone, Integer timeoutSeconds, int defaults) {
      // each set bit of defaults leaves the matching argument at its default value
      super(context, (defaults & 2) != 0 ? null : attrs);
      // Example: defaults 10 sets bits 2 and 8. The attrs are dropped and the timer gets its
      // 30-second default, while phone is kept.
      if((defaults & 4) != 0) {
         phone = "";
      }
      if((defaults & 8) != 0) {
         timeoutSeconds = null;
      }
      this.onFilled = NoOpFilledHandler.instance;
      this.onRepeat = NoOpRepeatHandler.instance;
      if(context == null) {
         Intrinsics.checkNotNullParameter(null, "context");
         throw null;
      } else if(phone == null) {
         Intrinsics.checkNotNullParameter(null, "phone");
         throw null;
      } else {
         this.input = new InputView(context, null, 2, null);
         // The countdown starts at construction, not at attachment, using timeoutSeconds or 30
         // seconds when that is null.
         CountdownTextView timerView = new CountdownTextView(context, null, timeoutSeconds, 2);
         f.a(timerView, FontIds.yandex_sans_medium);
         f.a(timerView, 18.0F);
         timerView.setPadding((int)Dimens.dpToPx(20), (int)Dimens.dpToPx(20), (int)Dimens.dpToPx(20), (int)Dimens.dpToPx(20));
         this.timer = timerView;
         Loader loaderView = new Loader(context);
         loaderView.setColor(f.b(context, ColorRes.dark_blue));
         loaderView.useModernStyle();
         // Hidden at first, to match loading starting as false.
         ViewUtilsKt.setVisible(loaderView, false);
         this.loader = loaderView;
         this.addView(this.input);
         this.addView(this.timer);
         this.addView(this.loader);
         this.input.setOnFull(new FilledCallback(this));
         this.input.buildGroups((int)Dimens.dpToPx(24), (int)Dimens.dpToPx(36), new int[]{3, 3});
         WeakReference ref = new WeakReference(this);
         // Only a weak reference reaches the tap action, so the handler does not keep this view
         // reachable. A tap after the view is collected does nothing.
         ViewUtilsKt.tap(this.timer, new RepeatRequestAction(ref, phone));
      }
   }
}
