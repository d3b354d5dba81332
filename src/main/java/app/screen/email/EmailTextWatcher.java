/*
 * Passes each text change from the email field, as a String, to EmailScreen.onEmailChanged through
 * a weak reference, and drops changes once the screen has been collected.
 */
package app.screen.email;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmailTextWatcher
  extends Lambda
  implements kotlin.jvm.functions.Function1
{
  public final WeakReference screenRef;
  
  public EmailTextWatcher(WeakReference screenRef)
  {
    super(1);
    this.screenRef = screenRef;
  }
  
  @Override
  public Object invoke(Object value)
  {
    String email = (String)value;
    EmailScreen screen = (EmailScreen)this.screenRef.get();
    if (screen != null) {
      screen.onEmailChanged(email);
    }
    return Unit.INSTANCE;
  }
}
