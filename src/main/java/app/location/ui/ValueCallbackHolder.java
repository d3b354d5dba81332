/*
 * Lets a Kotlin one-argument function act as an AppCompat PopupMenu dismiss listener. Whatever the
 * function returns is discarded.
 */
package app.location.ui;

import kotlin.jvm.functions.Function1;

public final class ValueCallbackHolder implements androidx.appcompat.widget.PopupMenu.OnDismissListener {
   public final Function1 callback;

   public ValueCallbackHolder(Function1 callback) {
      this.callback = callback;
   }

   /** Hands the dismissed menu to the callback. */
   @Override
   public void onDismiss(androidx.appcompat.widget.PopupMenu menu) {
      this.callback.invoke(menu);
   }
}
