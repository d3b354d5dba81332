/*
 * Click handler for a chat bubble. When the message carries a link, it reports an analytics event
 * named from the message type and then opens the link; for type image_link the event is
 * chat_image_link_tap. With no link it does nothing.
 */
package app.chat.bubble2;

import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.chats.dao.ChatMessageDto;

import app.keys.LinkOpener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LinkTapAction
  extends Lambda
  implements Function0
{
  public final ChatMessageDto message;

  public LinkTapAction(ChatMessageDto message)
  {
    super(0);
    this.message = message;
  }

  @Override
  public Object invoke()
  {
    ChatMessageDto message = this.message;
    String link = message.link;
    if (link != null)
    {
      String type = message.type;
      if (type != null)
      {
        String event = "chat_" + type + "_tap";
        try
        {
          YandexMetrica.reportEvent(event);
        }
        // Analytics errors are ignored.
        catch (Throwable ignored) {}
      }
      // The link opens even when the message has no type or reporting throws.
      LinkOpener.openLink(link, false);
    }
    return Unit.INSTANCE;
  }
}
