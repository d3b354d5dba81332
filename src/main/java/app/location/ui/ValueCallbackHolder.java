package app.location.ui;

import n1.w.b.Function1;

/**
 * Wraps a single callback that cannot be replaced after construction.
 */
public final class ValueCallbackHolder implements g1.a.p.l0.a {
   public final Function1 callback;

   public ValueCallbackHolder(Function1 callback) {
      this.callback = callback;
   }
}
