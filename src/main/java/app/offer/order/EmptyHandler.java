/*
 * Shared no-op zero-argument function that returns Unit; RentalPresenter.showError passes it when
 * it opens the CardsListScreen.
 */
package app.offer.order;

public final class EmptyHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final EmptyHandler INSTANCE = new EmptyHandler();

  public EmptyHandler() {
    super(0);
  }

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
