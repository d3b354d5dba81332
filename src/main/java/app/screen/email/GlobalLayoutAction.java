/*
 * Adapts a Kotlin Function0 to a global layout listener and calls it on every layout pass;
 * EmailScreen uses it to reposition its bottom views.
 */
package app.screen.email;

import android.view.ViewTreeObserver;

public final class GlobalLayoutAction
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  public final kotlin.jvm.functions.Function0 callback;
  
  public GlobalLayoutAction(kotlin.jvm.functions.Function0 callback)
  {
    this.callback = callback;
  }
  
  @Override
  public final void onGlobalLayout()
  {
    this.callback.invoke();
  }
}
