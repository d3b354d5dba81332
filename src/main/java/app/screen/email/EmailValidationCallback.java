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

/**
 * Handles the registration request result. On success it passes the address to submitEmail. Any
 * other result, including null, re-enables the field, shows Next and an error dialog.
 */
public final class EmailValidationCallback
  extends Lambda
  implements kotlin.jvm.functions.Function1
{
  public final WeakReference screenRef;
  public final String email;
  
  public EmailValidationCallback(WeakReference paramWeakReference, String paramString)
  {
    super(1);
    this.screenRef = paramWeakReference;
    this.email = paramString;
  }
  
  @Override
  public Object invoke(Object paramObject)
  {
    ApiResult paramApiResult = (ApiResult)paramObject;
    if ((paramApiResult != null) && (paramApiResult.success))
    {
      EmailScreen localEmailScreen = (EmailScreen)this.screenRef.get();
      if (localEmailScreen != null) {
        localEmailScreen.submitEmail(this.email);
      }
    }
    else
    {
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
        // Set to Next without checking again: the address was valid when sent, and the field
        // stayed disabled since then.
        stateScreen.setState(EmailScreen.ScreenState.Next);
      }
      BaseScreen alertScreen = (EmailScreen)this.screenRef.get();
      if (alertScreen != null)
      {
        ScreenActivity localScreenActivity = alertScreen.getActivity();
        if (localScreenActivity != null)
        {
          AlertDialogHelper localAlertDialogHelper = localScreenActivity.getAlertDialog();
          if (localAlertDialogHelper != null) {
            // A null result passes a null error to the dialog.
            AlertDialogHelper.showMessage$default(localAlertDialogHelper, paramApiResult != null ? paramApiResult.error : null, R.string.email_error, 0,
                null, 12);
          }
        }
      }
    }
    return Unit.INSTANCE;
  }
}
