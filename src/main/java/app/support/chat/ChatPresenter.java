/*
 * Carries out the chat's actions on the ScreenActivity set by ChatScreenFactory: retry alerts,
 * links, the menu screen and card binding. For card binding, loadCardId requests an account token
 * and launches the binding Intent from CardIdExtractor through the activity.
 * CardBindingResultCallback then reports success and the card id to the caller. Every action
 * except openHome silently does nothing until activity is assigned. unsubscribe cancels and clears
 * the subscription field.
 */
package app.support.chat;

import android.net.Uri;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.chat.queue.ChatDependencies;
import chat.menu.ChatActions;
import app.media.loading.GalleryFilesProvider;
import app.media.loading.MediaHandle;
import app.media.loading.MediaSource;
import app.drive.common.AppPrefs;
import app.drive.common.DriveSdkConfig;
import d.a.a.a.j.user.UserId;
import app.accounts.AlertButtonConfig;
import app.accounts.Accounts;
import app.keys.AlertDialogHelper;
import app.keys.LinkOpener;
import app.main.ActiveRidePresenter;
import app.main.RouteListener;
import app.drive.fueling.StateFactory;
import app.trips.service.loader.TripsServiceLocator;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatPresenter
  implements ChatActions
{
  /**
   * Never null here, but the id string inside may be null, because the factory wraps a possibly
   * absent user's id.
   */
  public final UserId accountId;
  
  public final int chatContainer;
  
  /**
   * May be null: only UserOptionsCallback supplies a value from loaded user options, and the other
   * factory paths pass null.
   */
  public final String chatId;
  
  public final ChatDependencies chatsServiceProvider;
  
  public final MediaSource creditCardIconProvider;
  
  /**
   * The activity the chat shows on (set by ChatScreenFactory.createChatScreen); every UI action
   * below does nothing while it is null.
   */
  public ScreenActivity activity;
  
  public final RouteListener screenMover;
  
  /**
   * unsubscribe cancels and clears this, so a second call finds null and does nothing.
   */
  public GalleryFilesProvider subscription;
  
  public final TripsServiceLocator tripsServiceProvider;
  
  /**
   * Not null-checked, since the factory derives it from a user that may be absent.
   */
  public final Session.UserDetails userDetails;
  
  /**
   * Typed as MediaHandle, but loadCardId and CardBindingResultCallback cast it to CardIdExtractor,
   * so it must be one.
   */
  public final MediaHandle walletDataProvider;
  
  /**
   * Rejects null for six parameters with a Kotlin null-check exception. userDetails and chatId may
   * be null, and chatContainer is a primitive.
   */
  public ChatPresenter(ChatDependencies chatsServiceProvider, TripsServiceLocator tripsServiceProvider, MediaHandle walletDataProvider, MediaSource creditCardIconProvider, RouteListener screenMover, Session.UserDetails userDetails, UserId userId, String chatId, int chatContainer)
  {
    if (chatsServiceProvider == null) {
      Intrinsics.checkNotNullParameter(null, "chatsServiceProvider");
      throw null;
    }
    if (tripsServiceProvider == null) {
      Intrinsics.checkNotNullParameter(null, "tripsServiceProvider");
      throw null;
    }
    if (walletDataProvider == null) {
      Intrinsics.checkNotNullParameter(null, "walletDataProvider");
      throw null;
    }
    if (creditCardIconProvider == null) {
      Intrinsics.checkNotNullParameter(null, "creditCardIconProvider");
      throw null;
    }
    if (screenMover == null) {
      Intrinsics.checkNotNullParameter(null, "screenMover");
      throw null;
    }
    if (userId == null) {
      Intrinsics.checkNotNullParameter(null, "userId");
      throw null;
    }
    
    this.chatsServiceProvider = chatsServiceProvider;
    this.tripsServiceProvider = tripsServiceProvider;
    this.walletDataProvider = walletDataProvider;
    this.creditCardIconProvider = creditCardIconProvider;
    this.screenMover = screenMover;
    this.userDetails = userDetails;
    this.accountId = userId;
    this.chatId = chatId;
    this.chatContainer = chatContainer;
  }
  
  /**
   * Static accessor through which CardBindingResultCallback and the local CardIdLoader reach
   * walletDataProvider.
   */
  public static final MediaHandle access$getWalletDataProvider$p(ChatPresenter presenter)
  {
    return presenter.walletDataProvider;
  }
  
  /**
   * Shows a two-button alert. The button with RetryButtonAction index 1 reports Resend and the one
   * with index 0 reports Remove. The int arguments are string resources for the button texts.
   */
  public final void showAlertDialog(int resendTitle, int removeTitle, Function1<? super RetryAction, Unit> onAction)
  {
    ScreenActivity screenActivity = this.activity;
    if (screenActivity != null)
    {
      Integer resendText = resendTitle;
      RetryButtonAction resendAction = new RetryButtonAction(1, onAction);
      AlertButtonConfig resendButton = new AlertButtonConfig(null, resendText, resendAction, 0, null, null, null, null, 249);
      Integer removeText = removeTitle;
      // Only the Remove button gets this error text color.
      int color = ViewUtilsKt.getColor(screenActivity, com.yandex.mobile.drive.R.color.message_error_text);
      RetryButtonAction removeAction = new RetryButtonAction(0, onAction);
      AlertButtonConfig removeButton = new AlertButtonConfig(null, removeText, removeAction, color, null, null, null, null, 241);
      // The buttons are listed Resend first, then Remove.
      AlertDialogHelper.showWithButtons$default(screenActivity.getAlertDialog(), null, null, null, null, null, null, kotlin.collections.CollectionsKt.listOf(new AlertButtonConfig[] { resendButton, removeButton }), null, null, true, null, 1471);
    }
  }
  
  public void openHome()
  {
    // Uses DriveSdkConfig's default arguments and, unlike the other actions, does not depend on
    // activity being set.
    DriveSdkConfig.Companion.openHome$default(DriveSdkConfig.Companion, false, 1);
  }
  
  public void openUrl(Uri url)
  {
    if (url == null) {
      Intrinsics.checkNotNullParameter(null, "url");
      throw null;
    }
    // With no activity, the URL is dropped without notice.
    ScreenActivity screenActivity = this.activity;
    if (screenActivity != null) {
      LinkOpener.INSTANCE.openUrl(screenActivity, url, false);
    }
  }
  
  /**
   * Example of both outcomes: if no token comes back, onDone gets (false, null) at once. If a
   * token arrives but activity is null, nothing is launched and onDone is never called.
   */
  public void loadCardId(Function2<? super Boolean, ? super String, Unit> onDone)
  {
    if (onDone == null) {
      Intrinsics.checkNotNullParameter(null, "onDone");
      throw null;
    }
    // Receives the wallet token and starts card binding with it.
    final class CardIdLoader
      extends Lambda
      implements Function2
    {
      CardIdLoader()
      {
        super(2);
      }
      
      @Override
      public Object invoke(Object tokenValue, Object errorValue)
      {
        String token = (String) tokenValue;
        Exception exception = (Exception) errorValue;
        if (token != null) {
          ChatPresenter presenter = ChatPresenter.this;
          ScreenActivity screenActivity = presenter.activity;
          if (screenActivity != null) {
            // The binding result later reaches onDone through CardBindingResultCallback, which
            // reads the card id from the returned Intent.
            screenActivity.startActivityForCallback(((CardIdExtractor) ChatPresenter.access$getWalletDataProvider$p(presenter)).createCardBindingIntent(token), new CardBindingResultCallback(presenter, onDone));
          }
        } else {
          onDone.invoke(false, null);
        }
        return Unit.INSTANCE;
      }
    }
    Accounts.INSTANCE.requestToken(AppPrefs.INSTANCE.getPassportUuid(), new CardIdLoader());
  }
  
  public void openMenu()
  {
    ScreenActivity screenActivity = this.activity;
    if (screenActivity != null)
    {
      StateFactory stateFactory = new StateFactory(false);
      // Replaces the current screen with an ActiveRidePresenter that shares this presenter's
      // screenMover.
      screenActivity.replaceScreen(new ActiveRidePresenter(screenActivity, null, screenMover, stateFactory), true);
    }
  }
  
  public void unsubscribe()
  {
    // Reads the field once into a local, so cancel runs on the same instance that passed the null
    // check.
    GalleryFilesProvider currentSubscription = this.subscription;
    if (currentSubscription != null) {
      currentSubscription.cancel();
    }
    this.subscription = null;
  }
}
