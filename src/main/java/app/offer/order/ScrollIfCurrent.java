/*
 * Callback for an offers request tagged with expectedId. If the manager's requestId still equals
 * that id, it opens the manager's root scroll with an ApplyOffersAction carrying the result;
 * otherwise the result is dropped.
 */
package app.offer.order;

import app.api.ApiResult;
import app.map.panel.HeaderSlideView;

public final class ScrollIfCurrent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final OfferSwitchManager manager;
  public final String expectedId;

  public ScrollIfCurrent(OfferSwitchManager manager, String expectedId) {
    super(1);
    this.manager = manager;
    this.expectedId = expectedId;
  }

  @Override
  public Object invoke(Object apiResult) {
    ApiResult result = (ApiResult) apiResult;
    if (kotlin.jvm.internal.Intrinsics.areEqual(this.manager.requestId, this.expectedId)) {
      this.manager.root.getScroll().open(new ApplyOffersAction(this, result), false, null, null, NoOpAction.instance);
    }
    return kotlin.Unit.INSTANCE;
  }
}
