/*
 * Finishes showSupportMenu once user options arrive. It builds a ChatPresenter through the factory
 * with a new WelcomeRouter, wraps it in a ChatRouter, and shows a ChatsScreen on the factory's
 * activity. The factory is reached only through a weak reference.
 */
package app.support.chat;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.chat.queue.ChatDependencies;
import ui.chats.header.ChatsScreen;
import chat.menu.ChatActions;
import d.a.a.a.j.user.UserId;
import app.welledex.model.SettingList;
import app.main.WelcomeRouter;
import app.trips.service.loader.TripsServiceLocator;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class UserOptionsCallback
  extends Lambda
  implements Function1
{
  /**
   * Must hold a ChatScreenFactory, since get() is cast to one.
   */
  public final WeakReference factoryReference;
  
  /**
   * May be null when the stored session had no user; both UserId values then wrap a null id.
   */
  public final Session.User user;
  
  public UserOptionsCallback(WeakReference factoryReference, Session.User user)
  {
    super(1);
    this.factoryReference = factoryReference;
    this.user = user;
  }
  
  // Opens the chats screen once the user options are loaded.
  @Override
  public Object invoke(Object value)
  {
    SettingList.Options options = (SettingList.Options) value;
    ChatScreenFactory factory = (ChatScreenFactory) factoryReference.get();
    if (factory != null) {
      Session.User sessionUser = this.user;
      String chatId;
      // Null options leave chatId null, the same value the other factory paths use.
      if (options != null) {
        chatId = options.chatId;
      } else {
        chatId = null;
      }
      ScreenActivity container = factory.container;
      // The same chatId goes to both the presenter and the router, so the chats list and its
      // actions refer to one chat.
      ChatActions chatActions = factory.createChatScreen(new WelcomeRouter(), sessionUser, chatId);
      ChatDependencies chatsServiceProvider = com.yandex.mobile.drive.App.chatsServiceProvider(factory.container);
      TripsServiceLocator tripsServiceProvider = com.yandex.mobile.drive.App.tripsServiceProvider(factory.container);
      BinInfoProvider binInfoProvider = factory.binInfoProvider;
      Session.UserDetails details = sessionUser != null ? sessionUser.getDetails() : null;
      String userIdValue = sessionUser != null ? sessionUser.getUserId() : null;
      UserId userId = new UserId(userIdValue);
      ChatRouter router = new ChatRouter(chatActions, chatsServiceProvider, tripsServiceProvider, binInfoProvider, details, userId, chatId);
      // The providers are fetched a second time for the screen, again from the factory's activity.
      ChatDependencies screenChatsServiceProvider = com.yandex.mobile.drive.App.chatsServiceProvider(factory.container);
      String screenUserIdValue = sessionUser != null ? sessionUser.getUserId() : null;
      UserId screenUserId = new UserId(screenUserIdValue);
      ChatsScreen screen = new ChatsScreen(container, router, screenChatsServiceProvider, screenUserId);
      factory.container.showScreen(screen, true);
    }
    return Unit.INSTANCE;
  }
}
