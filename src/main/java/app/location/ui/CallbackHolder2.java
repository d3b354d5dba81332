package app.location.ui;

import n1.w.b.Function1;

/**
 * Holds one callback, fixed at construction and never replaced.
 */
public final class CallbackHolder2 implements g1.a.p.l0.b {
   public final Function1 callback;

   public CallbackHolder2(int position, Function1 callback, Function1 otherCallback) {
      this.callback = callback;
   }
}
