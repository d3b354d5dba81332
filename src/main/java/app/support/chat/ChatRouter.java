/*
 * Routes actions from the chats list. createChat builds a ChatScreenImpl for a chosen chat from
 * the dependencies given at construction, and dialPhone opens the system dialer.
 * UserOptionsCallback creates this router with a presenter from ChatScreenFactory as navigator and
 * hands it to the ChatsScreen it shows.
 */
package app.support.chat;

import android.content.Intent;
import android.net.Uri;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.resources.ChatInfo;
import app.chat.queue.ChatDependencies;
import ui.chats.header.ChatNavigator;
import chat.menu.ChatActions;
import chat.menu.ChatScreenImpl;
import app.media.loading.MediaSource;
import app.drive.common.DriveSdkConfig;
import d.a.a.a.j.user.UserId;
import app.trips.service.loader.TripsServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class ChatRouter
  implements ChatNavigator
{
  public final UserId accountId;
  
  public final String chatId;
  
  public final ChatDependencies chatsServiceProvider;
  
  public final MediaSource creditCardIconProvider;
  
  public ScreenActivity screen;
  
  /**
   * The ChatActions passed in as chatNavigator. Every ChatScreenImpl built by createChat shares
   * this one instance.
   */
  public final ChatActions navigator;
  
  public final TripsServiceLocator tripsServiceProvider;
  
  public final Session.UserDetails userDetails;
  
  /**
   * Null-checks five parameters. userDetails and chatId may be null, as UserOptionsCallback passes
   * them from a possibly absent user and possibly null options.
   */
  public ChatRouter(ChatActions chatNavigator, ChatDependencies chatsServiceProvider, TripsServiceLocator tripsServiceProvider, MediaSource creditCardIconProvider, Session.UserDetails userDetails, UserId userId, String chatId)
  {
    if (chatNavigator == null) {
      Intrinsics.checkNotNullParameter(null, "chatNavigator");
      throw null;
    }
    if (chatsServiceProvider == null) {
      Intrinsics.checkNotNullParameter(null, "chatsServiceProvider");
      throw null;
    }
    if (tripsServiceProvider == null) {
      Intrinsics.checkNotNullParameter(null, "tripsServiceProvider");
      throw null;
    }
    if (creditCardIconProvider == null) {
      Intrinsics.checkNotNullParameter(null, "creditCardIconProvider");
      throw null;
    }
    if (userId == null) {
      Intrinsics.checkNotNullParameter(null, "userId");
      throw null;
    }
    
    navigator = chatNavigator;
    this.chatsServiceProvider = chatsServiceProvider;
    this.tripsServiceProvider = tripsServiceProvider;
    this.creditCardIconProvider = creditCardIconProvider;
    this.userDetails = userDetails;
    accountId = userId;
    this.chatId = chatId;
  }
  
  public final ChatScreenImpl createChat(ScreenActivity screenActivity, ChatInfo chatInfo)
  {
    // Uses the router's own chatId and always passes true as the last flag, whereas
    // ChatScreenFactory.createScreen passes the request's closeable value there.
    return new ChatScreenImpl(screenActivity, navigator, chatsServiceProvider, tripsServiceProvider, creditCardIconProvider, chatInfo, userDetails, accountId, chatId, true);
  }
  
  public void dialPhone(String phone)
  {
    if (phone == null) {
      Intrinsics.checkNotNullParameter(null, "phone");
      throw null;
    }
    // Builds a tel: URI for the dial action, so the dialer opens with the number filled in and the
    // user still places the call; for example, "123" becomes tel:123.
    Intent intent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", phone, null));
    // Needed because the activity is started from the application context returned by
    // DriveSdkConfig, not from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    DriveSdkConfig.Companion.getContext().startActivity(intent);
  }
}
