/*
 * Handles phone-number input for a PhoneScreen held through a weak reference. Mode 0 submits the
 * number: it marks the phone input as loading, builds a JSON body and an EnterPhoneRequest whose
 * result goes to a SubmitPhoneCallback, and launches that request on the IO dispatcher in
 * GlobalScope. Mode 1 puts the number into the screen's code view when one exists, and otherwise
 * into the phone input. If the screen has been collected, either mode does nothing and returns
 * Unit.
 */
package unnamed;

import app.api.ApiResultParser;
import app.api.CoreService;
import app.api.EnterPhoneRequest;
import app.ui.phone.PhoneScreen;
import app.ui.phone.SubmitPhoneCallback;
import app.location.ui.CodeEntryView;
import app.location.ui.PhoneEntryView;
import d.i.a.b.e.r.f;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.Request;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class PhoneSubmitHandler extends Lambda implements Function1 {
   public final int mode;
   /**
    * Must be a WeakReference whose referent is a PhoneScreen. Holding it weakly lets the screen be
    * collected while this callback is still referenced.
    */
   public final Object reference;

   public PhoneSubmitHandler(int mode, Object reference) {
      super(1);
      this.mode = mode;
      this.reference = reference;
   }

   @Override
   public final Object invoke(Object arg) {
      try {
         int i = this.mode;
         switch(i) {
            case 0: {
               String phone = (String)arg;
               if (phone == null) {
                  Intrinsics.checkNotNullParameter(null, "phone");
                  throw null;
               } else {
                  // The same true value sets the loading state and is also passed as the third
                  // EnterPhoneRequest argument.
                  boolean loading = true;
                  PhoneScreen phoneScreen = (PhoneScreen)((WeakReference) this.reference).get();
                  if (phoneScreen != null) {
                     phoneScreen.phoneInput.setLoading(loading);
                     // A fresh WeakReference is handed to the callback, so the callback also does
                     // not keep the screen alive while the request runs.
                     WeakReference<PhoneScreen> weakRef = new WeakReference<>(phoneScreen);
                     SubmitPhoneCallback submissionCallback = new SubmitPhoneCallback(weakRef, phone);
                     // The URL is built from CoreService.instance and the registration submit
                     // path, and the body holds a single phone field set to the given number.
                     String endpoint = CoreService.buildUrl(CoreService.instance, "/support_api/registration/user/phone/submit", null, 1);
                     JSONObject requestBody = (new JSONObject()).put("phone", phone);
                     Intrinsics.checkExpressionValueIsNotNull(requestBody, "JSONObject().put(\"phone\", phone)");
                     Request.Builder requestOptions = f.a(endpoint, requestBody);
                     ApiResultParser resultParser = ApiResultParser.INSTANCE;
                     byte retryCount = (byte)1;
                     EnterPhoneRequest phoneRequest = new EnterPhoneRequest(requestOptions, true, loading, retryCount, resultParser, submissionCallback, null);
                     // GlobalScope is not tied to the screen, so the launched request keeps
                     // running after the screen closes. Results reach the screen only through the
                     // weak reference inside the callback.
                     kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, phoneRequest);
                  }

                  return Unit.INSTANCE;
               }
            }
            case 1: {
               // Unlike mode 0, the argument is not null-checked here; it is passed as is to
               // updatePhone or appendText.
               String phone = (String)arg;
               PhoneScreen phoneScreen = (PhoneScreen)((WeakReference) this.reference).get();
               // The weak reference is read again in each branch and re-checked, since the screen
               // may be collected between reads.
               if ((phoneScreen != null ? PhoneScreen.getCodeView(phoneScreen) : null) != null) {
                  PhoneScreen phoneScreen2 = (PhoneScreen)((WeakReference) this.reference).get();
                  if (phoneScreen2 != null) {
                     CodeEntryView codeView = PhoneScreen.getCodeView(phoneScreen2);
                     if (codeView != null) {
                        codeView.updatePhone(phone);
                     }
                  }
               } else {
                  PhoneScreen phoneScreen3 = (PhoneScreen)((WeakReference) this.reference).get();
                  if (phoneScreen3 != null) {
                     PhoneEntryView phoneField = phoneScreen3.phoneInput;
                     if (phoneField != null) {
                        phoneField.appendText(phone);
                     }
                  }
               }

               return Unit.INSTANCE;
            }
            default:
               throw null;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from JSONObject.put) unchanged without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
