/*
 * Runs the email screen's three button actions from one Function0 and picks the action by index.
 * It reaches the screen only through a weak reference, so a pending click never keeps a closed
 * screen alive. Index 1 checks the typed address, locks the field, shows the loader and starts a
 * confirmation request on the IO dispatcher, and EmailValidationCallback receives the result.
 * Index 0 hands off to the login flow, and index 2 pops the screen.
 */
package app.screen.email;

import android.text.Editable;
import android.util.Patterns;
import android.widget.EditText;

import app.ScreenActivity;
import app.ViewIds;
import app.api.CoreService;
import app.login.LoginFlow;
import app.chat.mapper.ConfirmEmailCall;
import app.chat.mapper.DelayedDispatcher;
import app.chat.mapper.RequestMapper;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import okhttp3.Request;

/**
 * Click handlers of the email screen: 0 - change, 1 - next, 2 - back.
 */
public final class ClickAction
  extends Lambda
  implements kotlin.jvm.functions.Function0
{
  /**
   * Set by the EmailScreen constructor; invoke branches on it.
   */
  public final int index;
  /**
   * Typed as Object, but each branch casts it to a WeakReference to an EmailScreen. If the
   * reference has been cleared, the click does nothing.
   */
  public final Object screenRef;
  
  public ClickAction(int index, Object screenRef)
  {
    // Arity 0 for the Kotlin Lambda base, matching Function0.
    super(0);
    this.index = index;
    this.screenRef = screenRef;
  }
  
  @Override
  public final Object invoke()
  {
    try
    {
      switch (this.index)
      {
      case 0: 
      {
        EmailScreen screen = (EmailScreen)((WeakReference)this.screenRef).get();
        if (screen != null)
        {
          LoginFlow loginFlow = screen.inputController;
          if (loginFlow != null) {
            loginFlow.loginController.startLogin();
          }
        }
        return Unit.INSTANCE;
      }
      case 1: 
      {
        EmailScreen screen = (EmailScreen)((WeakReference)this.screenRef).get();
        if (screen != null)
        {
          EditText emailText = (EditText)screen.view.findViewById(ViewIds.email);
          Editable editable = emailText.getText();
          String email;
          if (editable != null) {
            email = editable.toString();
          } else {
            email = null;
          }
          // A null or malformed address, such as "abc" with no "@", does nothing, so this branch
          // never submits an address the pattern rejects.
          if ((email != null) && (Patterns.EMAIL_ADDRESS.matcher(email).matches()))
          {
            EditText keyboardText = (EditText)screen.view.findViewById(ViewIds.email);
            ViewUtilsKt.hideKeyboard(keyboardText, 0, 1);
            EditText disabledText = (EditText)screen.view.findViewById(ViewIds.email);
            // Stops edits while the request is in flight; EmailValidationCallback enables the
            // field again on failure.
            disabledText.setEnabled(false);
            // While the state is Load, EmailScreen.onEmailChanged can only produce Hidden, so text
            // events cannot bring Next back during the request.
            screen.setState(EmailScreen.ScreenState.Load);
            WeakReference reference = new WeakReference<>(screen);
            EmailValidationCallback callback = new EmailValidationCallback(reference, email);
            String url = CoreService.buildUrl(CoreService.instance, "/support_api/registration/user/email", null, 1);
            JSONObject body = new JSONObject().put("email", email);
            Request.Builder request = f.a(url, body);
            RequestMapper mapper = RequestMapper.INSTANCE;
            // The request result reaches the callback through DelayedDispatcher, which is built
            // with 1000 ms.
            DelayedDispatcher dispatcher = new DelayedDispatcher(callback, 1000L);
            // Launched on GlobalScope and the returned Job is not kept, which is why the callback
            // only touches the screen through its weak reference.
            kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmEmailCall(request, true, true, (byte)1, mapper, dispatcher, null));
          }
        }
        return Unit.INSTANCE;
      }
      case 2: 
      {
        BaseScreen screen = (EmailScreen)((WeakReference)this.screenRef).get();
        if (screen != null)
        {
          ScreenActivity activity = screen.getActivity();
          if (activity != null) {
            activity.popScreen(true);
          }
        }
        return Unit.INSTANCE;
      }
      default: 
        throw null;
      }
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
