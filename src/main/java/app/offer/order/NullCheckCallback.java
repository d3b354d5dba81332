/*
 * Returns Unit for any non-null LandingInfo and throws through Kotlin's null-parameter check on
 * null. RentalPresenter passes this shared instance to IntroScreenHost.showLanding$default.
 */
package app.offer.order;

import app.quarenor.LandingInfo;

public final class NullCheckCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final NullCheckCallback INSTANCE = new NullCheckCallback();

  public NullCheckCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    LandingInfo landingInfo = (LandingInfo) obj;
    if (landingInfo != null) {
      return kotlin.Unit.INSTANCE;
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
