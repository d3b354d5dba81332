package app.offer.order;

import app.api.ApiResult;
import app.map.panel.HeaderSlideView;

/**
 * Callback for a scroll request. The scroll runs only if the check against the id captured at
 * construction passes.
 */
public final class ScrollIfCurrent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final OfferSwitchManager manager;
  public final String expectedId;

  public ScrollIfCurrent(OfferSwitchManager manager, String str) {
    super(1);
    this.manager = manager;
    this.expectedId = str;
  }

  @Override
  public Object invoke(Object apiResult) {
    ApiResult apiResult2 = (ApiResult) apiResult;
    // The manager's requestId is read when the result arrives, so a newer request can keep an
    // older result from scrolling.
    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.manager.requestId, (Object) this.expectedId)) {
      this.manager.root.getScroll().open(new ApplyOffersAction(this, apiResult2), false, null, null, NoOpAction.instance);
    }
    return kotlin.Unit.INSTANCE;
  }
}
