/*
 * Turns the card-binding activity result into the presenter's onDone call. The success flag passes
 * through unchanged, and the card id is read from the returned Intent, or is null when no Intent
 * came back.
 */
package app.support.chat;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardBindingResultCallback
  extends Lambda
  implements Function2
{
  public final ChatPresenter presenter;
  
  public final Function2<? super Boolean, ? super String, Unit> onDone;
  
  public CardBindingResultCallback(ChatPresenter presenter, Function2<? super Boolean, ? super String, Unit> onDone)
  {
    super(2);
    this.presenter = presenter;
    this.onDone = onDone;
  }
  
  @Override
  public Object invoke(Object successValue, Object dataValue)
  {
    boolean success = (Boolean) successValue;
    Intent data = (Intent) dataValue;
    // Requires the presenter's wallet data provider to be a CardIdExtractor, because of this cast.
    onDone.invoke(success, data != null ? ((CardIdExtractor) ChatPresenter.access$getWalletDataProvider$p(presenter)).extractCardId(data) : null);
    return Unit.INSTANCE;
  }
}
