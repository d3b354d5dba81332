/*
 * MessageView hands an instance to ChatScreen.setPendingCallback when it builds a plain-text error
 * bubble. Invoking it sets the stored retry callback on the stored LoaderButton and returns Unit.
 */
package app.chat.bubble2;

import com.yandex.mobile.drive.chats.dao.ChatMessageDto;

import app.location.ui.LoaderButton;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches the retry callback to an error text bubble again.
 */
public final class PlainRetryClickAction
  extends Lambda
  implements Function0
{
  public final LoaderButton plainView;
  public final Function0 onRetry;

  public PlainRetryClickAction(LoaderButton plainView, BubbleLayout bubble, ChatMessageDto message, Function0 onRetry, WeakReference reference)
  {
    super(0);
    this.plainView = plainView;
    this.onRetry = onRetry;
  }

  @Override
  public Object invoke()
  {
    plainView.setRetryAction(onRetry);
    return Unit.INSTANCE;
  }
}
