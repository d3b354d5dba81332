/*
 * Handles the result of the confirmation request started by ClickAction. A non-null, successful
 * result passes the captured address to the screen's submitEmail. Anything else, including a null
 * result, enables the field again, restores Next and shows the server's error text or a fallback
 * string.
 */
package app.screen.email;

import android.view.View;
import android.widget.EditText;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.ViewIds;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmailValidationCallback
  extends Lambda
  implements kotlin.jvm.functions.Function1
{
  public final WeakReference screenRef;
  /**
   * Captured when the click happened and passed unchanged to submitEmail.
   */
  public final String email;
  
  public EmailValidationCallback(WeakReference screenRef, String email)
  {
    super(1);
    this.screenRef = screenRef;
    this.email = email;
  }
  
  @Override
  public Object invoke(Object value)
  {
    ApiResult result = (ApiResult)value;
    if ((result != null) && (result.success))
    {
      EmailScreen screen = (EmailScreen)this.screenRef.get();
      if (screen != null) {
        screen.submitEmail(this.email);
      }
    }
    else
    {
      // Each step re-reads the weak reference, so if the screen is collected between steps, the
      // remaining steps are skipped.
      EmailScreen enabledScreen = (EmailScreen)this.screenRef.get();
      if (enabledScreen != null)
      {
        View screenView = enabledScreen.view;
        if (screenView != null)
        {
          EditText emailText = (EditText)screenView.findViewById(ViewIds.email);
          if (emailText != null) {
            emailText.setEnabled(true);
          }
        }
      }
      EmailScreen stateScreen = (EmailScreen)this.screenRef.get();
      if (stateScreen != null) {
        // Replaces the Load state set by ClickAction, so the user can submit again.
        stateScreen.setState(EmailScreen.ScreenState.Next);
      }
      BaseScreen alertScreen = (EmailScreen)this.screenRef.get();
      if (alertScreen != null)
      {
        ScreenActivity activity = alertScreen.getActivity();
        if (activity != null)
        {
          AlertDialogHelper alertDialog = activity.getAlertDialog();
          if (alertDialog != null) {
            AlertDialogHelper.showMessage$default(alertDialog, result != null ? result.error : null, R.string.email_error, 0,
                null, 12);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
