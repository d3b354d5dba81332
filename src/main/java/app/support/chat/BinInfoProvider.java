/*
 * Gives the chat data about a bank card number prefix. fetchBinInfo asks ApiConfig for the card
 * logo and hands its small URL to a callback through CardLogoCallback; lookupBin returns a brand
 * icon from BankCardDetector.
 */
package app.support.chat;

import app.media.loading.MediaSource;
import app.api.ApiConfig;
import app.ui.parking.card.BankCardDetector;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BinInfoProvider
  implements MediaSource
{
  public void fetchBinInfo(String bin, Function1<? super String, Unit> completion)
  {
    if (bin == null) {
      Intrinsics.checkNotNullParameter(null, "bin");
      throw null;
    }
    if (completion == null) {
      Intrinsics.checkNotNullParameter(null, "completion");
      throw null;
    }
    // The completion is held only weakly, so if nothing else keeps it alive, the loaded logo is
    // dropped instead of delivered.
    WeakReference<Function1<? super String, Unit>> reference = new WeakReference<>(completion);
    ApiConfig.INSTANCE.loadCardLogo(bin, new CardLogoCallback(reference));
  }
  
  public Integer lookupBin(String bin)
  {
    if (bin == null) {
      Intrinsics.checkNotNullParameter(null, "bin");
      throw null;
    }
    return BankCardDetector.INSTANCE.getBrandIconForBin(bin);
  }
}
