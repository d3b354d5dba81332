package app.location.ui;

import kotlin.jvm.functions.Function1;

/**
 * Holds one callback, fixed at construction and never replaced.
 */
public final class CallbackHolder2 implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
   public final Function1 callback;

   public CallbackHolder2(int position, Function1 callback, Function1 otherCallback) {
      this.callback = callback;
   }

   /** Hands the tapped item to the callback; the tap counts as handled. */
   @Override
   public boolean onMenuItemClick(android.view.MenuItem item) {
      this.callback.invoke(item);
      return true;
   }
}
