/*
 * Finishes phone confirmation after ConfirmPhoneScreen fetches the current session. A returned
 * Session is saved in AppPrefs, the screen is popped from its activity, and then the screen's
 * onSuccess runs. The pop and onSuccess happen whether or not a session came back.
 */
package app.ui.phone;

import app.ScreenActivity;
import app.drive.common.AppPrefs;
import app.api.ApiResult;

import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmPhoneCallback extends Lambda implements Function1 {
    public final WeakReference reference;

    public ConfirmPhoneCallback(WeakReference weakReference) {
        super(1);
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        ConfirmPhoneScreen confirmPhoneScreen;
        ApiResult apiResult = (ApiResult) obj;
        if ((apiResult == null ? null : (Session) apiResult.value) != null) {
            AppPrefs.INSTANCE.setSession((Session) apiResult.value);
        }
        ScreenActivity activity;
        confirmPhoneScreen = (ConfirmPhoneScreen) this.reference.get();
        // The pop comes first, so onSuccess runs with the screen already off the stack.
        if (confirmPhoneScreen != null && (activity = confirmPhoneScreen.getActivity()) != null) {
            activity.popScreen(true);
        }
        // The weak reference is read again; if the screen was collected after the pop, onSuccess
        // is skipped.
        ConfirmPhoneScreen phoneScreen = (ConfirmPhoneScreen) this.reference.get();
        if (phoneScreen != null) {
            Function0<Unit> onSuccess = phoneScreen.onSuccess;
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
