/*
 * Holds one callback and connects it to click sources. subscribe stores the callback, connect
 * hands the stored callback to another Subscribable, and bind connects whatever source is built
 * from a view and an item provider. connect passes the callback held at that moment, so a later
 * subscribe does not reach sources already connected. If subscribe has not been called, null is
 * passed.
 */
package app.location.ui;

import android.view.View;

import d.i.a.b.e.r.f;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickRelay<T> implements Subscribable<T>, ClickCallbackSetter<T> {
   public Function1<? super T, Unit> callback;

   public void bind(View view, Function0<? extends T> itemProvider) {
      // A null view or provider throws before anything is connected.
      if(view == null) {
         Intrinsics.checkNotNullParameter(null, "view");
         throw null;
      } else if(itemProvider == null) {
         Intrinsics.checkNotNullParameter(null, "itemProvider");
         throw null;
      } else {
         this.connect(f.a(view, itemProvider));
      }
   }

   public void connect(Subscribable<T> clicks) {
      if(clicks == null) {
         Intrinsics.checkNotNullParameter(null, "clicks");
         throw null;
      } else {
         clicks.subscribe(this.callback);
      }
   }

   @Override
   public void subscribe(Function1<? super T, Unit> callback) {
      this.callback = callback;
   }
}
