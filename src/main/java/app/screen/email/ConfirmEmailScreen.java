/*
 * Adapts EmailScreen to confirming the address already saved in the session. It reuses the same
 * layout with a new title, hides the middle text and the change icon, and shows the toolbar.
 * Typing the saved address shows a confirm label and hides Next; any other address falls back to
 * the base validation. After the server check succeeds, submitEmail reloads the session, and
 * SessionCallback saves it and pops this screen instead of opening chat.
 */
package app.screen.email;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.Toolbar;

import app.ScreenActivity;
import app.ViewIds;
import app.drive.common.AppPrefs;
import app.api.CoreService;
import app.main.RouteListener;

import java.lang.ref.WeakReference;

public final class ConfirmEmailScreen
  extends EmailScreen
{
  public ConfirmEmailScreen(ScreenActivity activity, Session session, RouteListener routeListener)
  {
    // The base constructor has already inflated the view and wired the shared listeners, so the
    // lines below only change text and visibility.
    super(activity, session, routeListener);
    ((AppCompatTextView)this.view.findViewById(ViewIds.title)).setText(R.string.setting_email);
    TextView midView = (AppCompatTextView)this.view.findViewById(ViewIds.mid);
    midView.setVisibility(View.INVISIBLE);
    ViewGroup toolbarView = (Toolbar)this.view.findViewById(ViewIds.toolbar);
    toolbarView.setVisibility(View.VISIBLE);
    ImageView changeView = (AppCompatImageView)this.view.findViewById(ViewIds.change);
    changeView.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public void onEmailChanged(String email)
  {
    Session storedSession = AppPrefs.INSTANCE.getSession();
    // Compares against the session saved in AppPrefs, not the one passed to the constructor. With
    // no saved session the comparison is against null, so a null text counts as a match and any
    // non-null text takes the else branch.
    if (kotlin.jvm.internal.Intrinsics.areEqual(email, storedSession != null ? storedSession.getEmailAddress() : null))
    {
      TextView confirmView = (AppCompatTextView)this.view.findViewById(ViewIds.confirm);
      confirmView.setVisibility(View.VISIBLE);
      setState(EmailScreen.ScreenState.Hidden);
    }
    else
    {
      TextView confirmView = (AppCompatTextView)this.view.findViewById(ViewIds.confirm);
      confirmView.setVisibility(View.INVISIBLE);
      super.onEmailChanged(email);
    }
  }
  
  @Override
  public void submitEmail(String email)
  {
    WeakReference reference = new WeakReference<>(this);
    // The session is reloaded through a weak reference, so the callback can still run after this
    // screen is gone.
    CoreService.fetchCurrentSession(CoreService.instance, false, new SessionCallback(reference), 1);
  }
}
