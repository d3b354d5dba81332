/*
 * Serves as the click action for both buttons of ChatPresenter.showAlertDialog. The index chooses
 * which RetryAction the click reports to the callback.
 */
package app.support.chat;

import com.yandex.mobile.drive.view.AlertButtonView;

import app.location.ui.Actionable;
import chat.menu.ChatActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryButtonAction
  extends Lambda
  implements kotlin.jvm.functions.Function2
{
  /**
   * Only 0 and 1 are handled; any other value makes invoke throw a NullPointerException.
   */
  public final int index;
  
  /**
   * Held as Object and cast to Function1 on each click, so it must accept a RetryAction.
   */
  public final Object callback;
  
  public RetryButtonAction(int index, Object callback)
  {
    super(2);
    this.index = index;
    this.callback = callback;
  }
  
  // Index 1 reports Resend, index 0 reports Remove.
  @Override
  public final Object invoke(Object receiverValue, Object viewValue)
  {
    int action = index;
    if (action != 0) {
      if (action != 1) {
        throw null;
      }
      // Both the button receiver and its view must be non-null, although only the index decides
      // what is reported.
      Actionable receiver = (Actionable) receiverValue;
      AlertButtonView view = (AlertButtonView) viewValue;
      if (receiver == null) {
        Intrinsics.checkNotNullParameter(null, "$receiver");
        throw null;
      }
      if (view == null) {
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
      }
      ((Function1) callback).invoke(ChatActions.RetryAction.Resend);
      return Unit.INSTANCE;
    }
    // Index 0 path: the same null checks, then it reports Remove.
    Actionable receiver = (Actionable) receiverValue;
    AlertButtonView view = (AlertButtonView) viewValue;
    if (receiver == null) {
      Intrinsics.checkNotNullParameter(null, "$receiver");
      throw null;
    }
    if (view == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    ((Function1) callback).invoke(ChatActions.RetryAction.Remove);
    return Unit.INSTANCE;
  }
}
