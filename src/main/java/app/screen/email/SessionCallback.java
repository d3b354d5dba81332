/*
 * Finishes ConfirmEmailScreen's submit step. When the fetch returns a session, it is saved to
 * AppPrefs, and the screen is then popped whether or not the fetch succeeded. Popping is skipped
 * only if the screen was collected or has no activity.
 */
package app.screen.email;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.drive.common.AppPrefs;
import app.api.ApiResult;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SessionCallback
  extends Lambda
  implements kotlin.jvm.functions.Function1
{
  public final WeakReference screenRef;
  
  public SessionCallback(WeakReference screenRef)
  {
    super(1);
    this.screenRef = screenRef;
  }
  
  @Override
  public Object invoke(Object value)
  {
    ApiResult result = (ApiResult)value;
    if ((result != null ? (Session)result.value : null) != null) {
      AppPrefs.INSTANCE.setSession((Session)result.value);
    }
    BaseScreen screen = (ConfirmEmailScreen)this.screenRef.get();
    if (screen != null)
    {
      ScreenActivity activity = screen.getActivity();
      if (activity != null) {
        activity.popScreen(true);
      }
    }
    return Unit.INSTANCE;
  }
}
