/*
 * Zero-argument follow-up that FinishCallback hands to showLanding. When run, it calls retryFinish
 * on the presenter with the reminder, fail message and view-state callback stored in that
 * FinishCallback. The presenter is held strongly.
 */
package app.offer.order;

public final class RetryFinishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final FinishCallback finishCall;
  public final RentalPresenter rental;

  public RetryFinishAction(FinishCallback finishCallback, RentalPresenter rentalPresenter) {
    super(0);
    this.finishCall = finishCallback;
    this.rental = rentalPresenter;
  }

  @Override
  public Object invoke() {
    RentalPresenter rentalPresenter = this.rental;
    rentalPresenter.retryFinish(this.finishCall.reminder, this.finishCall.code, this.finishCall.onFinished);
    return kotlin.Unit.INSTANCE;
  }
}
