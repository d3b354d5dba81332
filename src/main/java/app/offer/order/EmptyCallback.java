/*
 * Shared no-op zero-argument function that returns Unit; RentalPresenter passes it to
 * IntroScreenHost.showLanding$default.
 */
package app.offer.order;

public final class EmptyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final EmptyCallback INSTANCE = new EmptyCallback();

  public EmptyCallback() {
    super(0);
  }

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
