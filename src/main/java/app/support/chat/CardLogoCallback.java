/*
 * Receives the card logo loaded for BinInfoProvider.fetchBinInfo and forwards its small URL to the
 * completion, which it reaches only through a weak reference.
 */
package app.support.chat;

import app.welledex.model.CardLogo;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardLogoCallback
  extends Lambda
  implements Function1
{
  /**
   * Raw WeakReference whose get() is cast to Function1, so it must only hold a completion
   * function.
   */
  public final WeakReference completionReference;
  
  public CardLogoCallback(WeakReference completionReference)
  {
    super(1);
    this.completionReference = completionReference;
  }
  
  // Passes the small logo URL on, if the completion is still reachable.
  @Override
  public Object invoke(Object value)
  {
    CardLogo logo = (CardLogo) value;
    Function1 completion = (Function1) completionReference.get();
    if (completion != null) {
      // A null logo is passed on as a null URL, so the completion still runs when no logo arrived.
      completion.invoke(logo != null ? logo.getLogoSmallUrl() : null);
    }
    return Unit.INSTANCE;
  }
}
