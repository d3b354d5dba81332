package app.screen.email;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Passes each text change to onEmailChanged. Changes are ignored once the screen is collected.
 */
public final class EmailTextWatcher
  extends Lambda
  implements kotlin.jvm.functions.Function1
{
  public final WeakReference screenRef;
  
  public EmailTextWatcher(WeakReference paramWeakReference)
  {
    super(1);
    this.screenRef = paramWeakReference;
  }
  
  @Override
  public Object invoke(Object paramObject)
  {
    String paramString = (String)paramObject;
    EmailScreen localEmailScreen = (EmailScreen)this.screenRef.get();
    if (localEmailScreen != null) {
      localEmailScreen.onEmailChanged(paramString);
    }
    return Unit.INSTANCE;
  }
}
