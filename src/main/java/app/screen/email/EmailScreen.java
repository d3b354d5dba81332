/*
 * Builds and drives the email entry screen. The constructor inflates the layout, fills the field
 * from the session, and wires the change icon, Next button and toolbar back arrow to ClickAction,
 * and text edits to EmailTextWatcher, all through one weak reference. ScreenState alone decides
 * whether the Next button or the loader is visible; onEmailChanged derives it from the text, and
 * ClickAction sets Load during a request. onResume and onPause attach and detach the layout
 * listener that keeps the bottom views above the keyboard, and submitEmail is the success step.
 */
package app.screen.email;

import android.graphics.Rect;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.Loader;
import com.yandex.mobile.drive.view.Toolbar;

import app.ScreenActivity;
import app.ViewIds;
import app.chat.bubble2.ChatScreen;
import app.internet.ClickDebouncer;
import app.login.LoginFlow;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;
import app.support.chat.ChatScreenFactory;
import app.location.ui.TextBinder;
import app.location.ui.TextViewBinder;
import app.ui.util.ViewUtilsKt;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

public class EmailScreen
  extends BaseScreen
{
  /**
   * May be null; the constructor checks it before filling in the address.
   */
  public final Session session;
  public final RouteListener screenMover;
  /**
   * Last value passed to setState. It starts as Hidden, and onEmailChanged reads it so Next is not
   * offered during a load.
   */
  public ScreenState state;
  public final View view;
  /**
   * Kept in a field so onPause removes the same instance that onResume added.
   */
  public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
  /**
   * Used by ClickAction index 0 to start login.
   */
  public final LoginFlow inputController;
  
  public EmailScreen(ScreenActivity activity, Session session, RouteListener screenMover)
  {
    super(activity, null, false, 6);
    this.session = session;
    this.screenMover = screenMover;
    this.state = ScreenState.Hidden;
    // Inflated against the activity container without attaching to it, as the third argument false
    // requests.
    this.view = LayoutInflater.from(activity.getApplicationContext()).inflate(
        R.layout.activity_email, activity.getContainer(), false);
    // Keeps the bottom views above the keyboard whenever the layout changes
    kotlin.jvm.functions.Function0 bottomViewsAction = () -> {
      translateBottomViews();
      return kotlin.Unit.INSTANCE;
    };
    this.layoutListener = new GlobalLayoutAction(bottomViewsAction);
    this.inputController = new LoginFlow(this, this.screenMover);
    // Every listener created here shares this one weak reference, so none of them holds the
    // screen.
    WeakReference reference = new WeakReference<>(this);
    AppCompatImageView changeView = (AppCompatImageView)this.view.findViewById(ViewIds.change);
    ViewUtilsKt.setOnClick(changeView, new ClickAction(0, reference));
    EditText sizeText = (EditText)this.view.findViewById(ViewIds.email);
    f.a(sizeText, 18.0F);
    Session currentSession = this.session;
    if (currentSession != null)
    {
      String email = currentSession.getEmailAddress();
      if (email != null)
      {
        EmailScreen screen = (EmailScreen)reference.get();
        if (screen != null)
        {
          View screenView = screen.view;
          if (screenView != null)
          {
            EditText screenEmailText = (EditText)screenView.findViewById(ViewIds.email);
            if (screenEmailText != null) {
              // The text watcher is attached only below, so it does not see this prefill; onResume
              // later derives the state from the prefilled text.
              screenEmailText.setText(new SpannableStringBuilder(email));
            }
          }
        }
      }
    }
    EditText fontText = (EditText)this.view.findViewById(ViewIds.email);
    f.a(fontText, R.font.yandex_sans_medium);
    EditText watchedText = (EditText)this.view.findViewById(ViewIds.email);
    TextBinder binder = new TextViewBinder(watchedText);
    EmailTextWatcher watcher = new EmailTextWatcher(reference);
    ((TextViewBinder)binder).watch(watcher);
    AppCompatTextView nextView = (AppCompatTextView)this.view.findViewById(ViewIds.next);
    ViewUtilsKt.setOnClick(nextView, new ClickAction(1, reference));
    // Fades the Next button to alpha 1 over 350 ms, starting 1000 ms after start is called.
    ViewPropertyObjectAnimator animator = ViewPropertyObjectAnimator.animate((AppCompatTextView)this.view.findViewById(ViewIds.next));
    animator.alpha(1.0F);
    animator.setDuration(350L);
    animator.setStartDelay(1000L);
    animator.start();
    ((Loader)this.view.findViewById(ViewIds.hud)).useModernStyle();
    ((Toolbar)this.view.findViewById(ViewIds.toolbar)).setNavigationOnClickListener(new ClickDebouncer(new ClickAction(2, reference)));
  }
  
  /**
   * Stores the state and maps it to visibility: Next shows only the button, Load shows only the
   * loader, and Hidden shows neither. INVISIBLE is used rather than GONE, so the views keep their
   * layout space.
   */
  public final void setState(ScreenState state)
  {
    this.state = state;
    switch (state)
    {
    case Next: 
    {
      TextView nextView = (AppCompatTextView)this.view.findViewById(ViewIds.next);
      nextView.setVisibility(View.VISIBLE);
      ImageView hudView = (Loader)this.view.findViewById(ViewIds.hud);
      hudView.setVisibility(View.INVISIBLE);
      break;
    }
    case Load: 
    {
      TextView nextView = (AppCompatTextView)this.view.findViewById(ViewIds.next);
      nextView.setVisibility(View.INVISIBLE);
      ImageView hudView = (Loader)this.view.findViewById(ViewIds.hud);
      hudView.setVisibility(View.VISIBLE);
      break;
    }
    case Hidden: 
    {
      TextView nextView = (AppCompatTextView)this.view.findViewById(ViewIds.next);
      nextView.setVisibility(View.INVISIBLE);
      ImageView hudView = (Loader)this.view.findViewById(ViewIds.hud);
      hudView.setVisibility(View.INVISIBLE);
      break;
    }
    default: 
      break;
    }
  }
  
  public void onEmailChanged(String email)
  {
    ScreenState newState = ScreenState.Hidden;
    if ((email != null) && (this.state != ScreenState.Load) && (Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
      newState = ScreenState.Next;
    }
    setState(newState);
  }
  
  /**
   * Success step after server validation. It replaces this screen with a simple chat screen for
   * the session user when the factory reports chat as enabled, and otherwise with a ChatScreen. It
   * does nothing if the screen has no activity.
   */
  public void submitEmail(String email)
  {
    ScreenActivity activity = getActivity();
    if (activity != null)
    {
      ChatScreenFactory factory = new ChatScreenFactory(activity);
      RouteListener routeListener = this.screenMover;
      Session session = this.session;
      BaseScreen screen;
      if (factory.hasChatEnabled(session)) {
        screen = (BaseScreen)factory.createSimpleScreen(session.user, routeListener, false);
      } else {
        screen = new ChatScreen(factory.container, routeListener);
      }
      activity.replaceScreen(screen, true);
    }
  }
  
  @Override
  public final View getView()
  {
    return this.view;
  }
  
  @Override
  public void onResume()
  {
    // Paired with the removal in onPause, so the listener is registered only while the screen is
    // resumed.
    this.view.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    Editable text = ((EditText)this.view.findViewById(ViewIds.email)).getText();
    // Recomputes the button state from the current text, which covers the address prefilled in the
    // constructor.
    onEmailChanged(text != null ? text.toString() : null);
  }
  
  @Override
  public void onPause()
  {
    this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
  }
  
  /**
   * Shifts Next and the loader by the visible window bottom minus the view height. For example, a
   * visible bottom of 1200 with a view height of 1800 gives -600 and lifts both above the
   * keyboard; this runs on every layout pass while the screen is resumed.
   */
  public final void translateBottomViews()
  {
    Rect visibleFrame = new Rect();
    this.view.getWindowVisibleDisplayFrame(visibleFrame);
    float offset = visibleFrame.bottom - this.view.getHeight();
    TextView nextView = (AppCompatTextView)this.view.findViewById(ViewIds.next);
    nextView.setTranslationY(offset);
    ImageView hudView = (Loader)this.view.findViewById(ViewIds.hud);
    hudView.setTranslationY(offset);
  }
  
  public enum ScreenState
  {
    Next,  Load,  Hidden;
  }
}
