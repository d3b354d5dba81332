/*
 * Acts on a PhoneScreen held through a weak reference and does nothing once the screen is
 * collected. Mode 0 starts login through the screen's keyboardHelper, and mode 1 pops the current
 * screen from its activity.
 */
package unnamed;

import app.ScreenActivity;
import app.login.LoginFlow;
import app.screens.doc.BaseScreen;
import app.ui.phone.PhoneScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class WeakViewDisposer extends Lambda implements Function0 {
   public final int mode;
   public final Object reference;

   public WeakViewDisposer(int mode, Object reference) {
      super(0);
      this.mode = mode;
      this.reference = reference;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0: {
            PhoneScreen phoneScreen = (PhoneScreen)((WeakReference)this.reference).get();
            if (phoneScreen != null) {
               LoginFlow loginFlow = phoneScreen.keyboardHelper;
               // keyboardHelper may be null, in which case login is not started.
               if (loginFlow != null) {
                  loginFlow.loginController.startLogin();
               }
            }

            return Unit.INSTANCE;
         }
         case 1: {
            // The referent is cast to PhoneScreen even though only BaseScreen methods are used, so
            // the reference must hold a PhoneScreen or a ClassCastException is thrown.
            BaseScreen screen = (PhoneScreen)((WeakReference)this.reference).get();
            if (screen != null) {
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
}
