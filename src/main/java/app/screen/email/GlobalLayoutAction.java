package app.screen.email;

import android.view.ViewTreeObserver;

/**
 * Wraps a callback with no arguments as a layout listener. It runs on every global layout pass.
 */
public final class GlobalLayoutAction
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  public final n1.w.b.a callback;
  
  public GlobalLayoutAction(n1.w.b.a parama)
  {
    this.callback = parama;
  }
  
  @Override
  public final void onGlobalLayout()
  {
    this.callback.invoke();
  }
}
