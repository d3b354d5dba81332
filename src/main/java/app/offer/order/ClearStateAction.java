/*
 * Zero-argument callback that calls OfferSwitchManager.resetState on the manager it was given,
 * then always returns true.
 */
package app.offer.order;

public final class ClearStateAction extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
  public final OfferSwitchManager manager;

  public ClearStateAction(OfferSwitchManager manager) {
    super(0);
    this.manager = manager;
  }

  @Override
  public Boolean invoke() {
    OfferSwitchManager.resetState(this.manager);
    return true;
  }
}
