/*
 * Wraps the wallet account API for card binding. ChatPresenter.loadCardId launches the Intent from
 * createCardBindingIntent with an account token, and extractCardId later reads the bound card's id
 * from the result Intent.
 */
package app.support.chat;

import android.content.Intent;

import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.api.WalletApi;

import app.media.loading.MediaHandle;
import app.accounts.Wallet;

import kotlin.jvm.internal.Intrinsics;

public final class CardIdExtractor
  implements MediaHandle
{
  public Intent createCardBindingIntent(String token)
  {
    if (token == null) {
      Intrinsics.checkNotNullParameter(null, "token");
      throw null;
    }
    return Wallet.Companion.createBindingIntent(token);
  }
  
  public String extractCardId(Intent data)
  {
    String cardId = null;
    if (data == null) {
      Intrinsics.checkNotNullParameter(null, "data");
      throw null;
    }
    // Returns null rather than failing when the wallet API is unavailable or the Intent holds no
    // binding result.
    WalletApi api = Wallet.Companion.getWalletApi();
    if (api != null)
    {
      CardBindingResult result = api.extractCardBindingResult(data);
      if (result != null)
      {
        cardId = result.getCardId();
      }
    }
    return cardId;
  }
}
