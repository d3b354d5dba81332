/*
 * MessageView hands an instance to ChatScreen.setPendingCallback when it builds an error image
 * bubble. Invoking it sets the stored retry callback on the stored ImageLoadingView and returns
 * Unit.
 */
package app.chat.bubble2;

import com.yandex.mobile.drive.chats.dao.ChatMessageDto;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Attaches the retry callback to an error image bubble again.
 */
public final class RetryClickAction
  extends Lambda
  implements Function0
{
  public final ImageLoadingView bubbleView;
  public final Function0 onRetry;

  public RetryClickAction(ImageLoadingView bubbleView, BubbleLayout bubble, boolean showErrorControls, ChatMessageDto message, Function0 onRetry, WeakReference reference)
  {
    super(0);
    this.bubbleView = bubbleView;
    this.onRetry = onRetry;
  }

  @Override
  public Object invoke()
  {
    bubbleView.setOnRetryListener(onRetry);
    return Unit.INSTANCE;
  }
}
