/*
 * Builds the support chat UI on one ScreenActivity. createScreen picks a screen for a session and
 * a display request. createChatScreen builds the ChatPresenter that each chat screen receives as
 * its actions. showSupportMenu either loads user options and opens the chats list through
 * UserOptionsCallback, or shows a contact alert. The card extractor, BIN provider and alert
 * options are created once per factory and shared by every presenter and screen it builds.
 */
package app.support.chat;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.resources.ChatId;
import app.resources.ChatInfo;
import app.chat.queue.ChatDisplayRequest;
import chat.menu.ChatActions;
import chat.menu.ChatScreenImpl;
import chat.menu.SupportChatScreen;
import app.drive.common.AppPrefs;
import d.a.a.a.j.user.UserId;
import app.accounts.AlertButtonConfig;
import app.api.UserOptionsLoader;
import app.keys.AlertDialogHelper;
import app.keys.SupportAlertOptions;
import app.chat.bubble2.ChatScreen;
import app.chat.bubble2.ClosableChatScreen;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhoneSupportLambda;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ChatScreenFactory
{
  public final BinInfoProvider binInfoProvider;
  
  /**
   * Every presenter, screen and dialog from this factory uses this activity; SupportEmailAction
   * and UserOptionsCallback also read it.
   */
  public final ScreenActivity container;
  
  public final CardIdExtractor cardIdExtractor;
  
  public final SupportAlertOptions alertOptions;
  
  public ChatScreenFactory(ScreenActivity container)
  {
    if (container == null) {
      Intrinsics.checkNotNullParameter(null, "container");
      throw null;
    }
    this.container = container;
    this.alertOptions = new SupportAlertOptions();
    this.cardIdExtractor = new CardIdExtractor();
    this.binInfoProvider = new BinInfoProvider();
  }
  
  /**
   * user may be null: details are then null and UserId wraps a null id. chatId is null from
   * createSimpleScreen and createScreen and has a value only when it comes through
   * UserOptionsCallback.
   */
  public final ChatActions createChatScreen(RouteListener screenMover, Session.User user, String chatId)
  {
    ChatPresenter presenter = new ChatPresenter(
      com.yandex.mobile.drive.App.chatsServiceProvider(this.container), 
      com.yandex.mobile.drive.App.tripsServiceProvider(this.container), 
      this.cardIdExtractor, 
      this.binInfoProvider, 
      screenMover, 
      user != null ? user.getDetails() : null, 
      new UserId(user != null ? user.getUserId() : null), 
      chatId, 
      R.layout.view_map_movable);
    // The chat's dialogs, attachment menu and screens open on this activity.
    presenter.activity = this.container;
    return presenter;
  }
  
  /**
   * Used for the support intro request; passes null as chatId to both the presenter and the
   * screen.
   */
  public final SupportChatScreen createSimpleScreen(Session.User user, RouteListener screenMover, boolean closeable)
  {
    return new SupportChatScreen(this.container, 
      createChatScreen(screenMover, user, null), 
      com.yandex.mobile.drive.App.chatsServiceProvider(this.container), 
      com.yandex.mobile.drive.App.tripsServiceProvider(this.container), 
      this.binInfoProvider, 
      user != null ? user.getDetails() : null, 
      new UserId(user != null ? user.getUserId() : null), 
      null, 
      closeable);
  }
  
  /**
   * Worked choices: with chats enabled and a requestId equal to the support intro id, the result
   * is a SupportChatScreen. With chats enabled and any other id, it is a ChatScreenImpl for that
   * id. With chats disabled, it is a ClosableChatScreen if closeable is true, else a ChatScreen.
   */
  public final BaseScreen createScreen(RouteListener screenMover, Session session, ChatDisplayRequest displayRequest)
  {
    if (screenMover == null) {
      Intrinsics.checkNotNullParameter(null, "screenMover");
      throw null;
    }
    if (session == null) {
      Intrinsics.checkNotNullParameter(null, "session");
      throw null;
    }
    if (displayRequest == null) {
      Intrinsics.checkNotNullParameter(null, "displayRequest");
      throw null;
    }
    if (hasChatEnabled(session)) {
      // areEqual also handles a null requestId, which then simply fails to match.
      if (Intrinsics.areEqual(displayRequest.requestId, ChatId.Companion.getSupportIntro())) {
        return createSimpleScreen(session.user, screenMover, displayRequest.closeable);
      }
      Session.User user = session.user;
      return new ChatScreenImpl(
        this.container, 
        createChatScreen(screenMover, user, null), 
        com.yandex.mobile.drive.App.chatsServiceProvider(this.container), 
        com.yandex.mobile.drive.App.tripsServiceProvider(this.container), 
        this.binInfoProvider, 
        new ChatInfo(displayRequest.requestId, null, null, 0, 0, null), 
        user != null ? user.getDetails() : null, 
        new UserId(user != null ? user.getUserId() : null), 
        null, 
        displayRequest.closeable);
    }
    return displayRequest.closeable ? 
      new ClosableChatScreen(this.container, screenMover) : 
      new ChatScreen(this.container, screenMover);
  }
  
  /**
   * True only when flags exist and enableChats is exactly true; missing flags or a null value
   * count as disabled.
   */
  public final boolean hasChatEnabled(Session session)
  {
    Session.Flags flags = session.flags;
    return Intrinsics.areEqual(flags != null ? flags.getEnableChats() : null, Boolean.valueOf(true));
  }
  
  /**
   * Reads the stored session rather than taking one as a parameter. With chats enabled, it loads
   * user options asynchronously; otherwise it shows the contact alert at once.
   */
  public final void showSupportMenu(boolean includeTelegram)
  {
    Session session = AppPrefs.INSTANCE.getSession();
    Session.Flags flags;
    Boolean enableChats;
    // Assigns flags inside the condition, so enableChats stays null when either the session or its
    // flags are missing.
    if (session != null && (flags = session.flags) != null) {
      enableChats = flags.getEnableChats();
    } else {
      enableChats = null;
    }
    if (Intrinsics.areEqual(enableChats, Boolean.valueOf(true))) {
      Session.User user = session != null ? session.user : null;
      // Held weakly, so if this factory is collected before the options load, UserOptionsCallback
      // opens nothing.
      WeakReference<ChatScreenFactory> reference = new WeakReference<>(this);
      UserOptionsLoader.INSTANCE.load(new UserOptionsCallback(reference, user));
    } else {
      AlertButtonConfig emailItem = alertOptions.createEmailItem(new SupportEmailAction(this));
      AlertButtonConfig phoneItem = alertOptions.createPhoneItem((kotlin.jvm.functions.Function0) PhoneSupportLambda.PHONE);
      AlertButtonConfig telegramItem = alertOptions.createTelegramItem((kotlin.jvm.functions.Function0) PhoneSupportLambda.TELEGRAM);
      // includeTelegram adds the createTelegramItem entry as a third item after email and phone.
      List items = includeTelegram ? kotlin.collections.CollectionsKt.listOf(new AlertButtonConfig[] { emailItem, phoneItem, telegramItem }) : kotlin.collections.CollectionsKt.listOf(new AlertButtonConfig[] { emailItem, phoneItem });
      // Titles the alert with R.string.support.
      AlertDialogHelper.showWithButtons$default(container.getAlertDialog(), Integer.valueOf(R.string.support), null, null, null, null, null, items, null, null, true, null, 1470);
    }
  }
}
