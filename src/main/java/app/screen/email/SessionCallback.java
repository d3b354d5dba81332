package app.screen.email;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.drive.common.AppPrefs;
import app.api.ApiResult;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the reloaded session only when one came back. It then always pops the screen, whether or
 * not the load succeeded.
 */
public final class SessionCallback
  extends Lambda
  implements kotlin.jvm.functions.Function1
{
  public final WeakReference screenRef;
  
  public SessionCallback(WeakReference paramWeakReference)
  {
    super(1);
    this.screenRef = paramWeakReference;
  }
  
  @Override
  public Object invoke(Object paramObject)
  {
    ApiResult paramApiResult = (ApiResult)paramObject;
    if ((paramApiResult != null ? (Session)paramApiResult.value : null) != null) {
      AppPrefs.INSTANCE.setSession((Session)paramApiResult.value);
    }
    BaseScreen localBaseScreen = (ConfirmEmailScreen)this.screenRef.get();
    if (localBaseScreen != null)
    {
      ScreenActivity localScreenActivity = localBaseScreen.getActivity();
      if (localScreenActivity != null) {
        localScreenActivity.popScreen(true);
      }
    }
    return Unit.INSTANCE;
  }
}
