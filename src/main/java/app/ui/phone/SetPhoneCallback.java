/*
 * Finishes phone setting after SetPhoneScreen fetches the current session. A returned Session is
 * saved in AppPrefs, and the screen is popped from its activity. The pop happens whether or not a
 * session came back; it is skipped only when the screen or its activity is gone.
 */
package app.ui.phone;

import app.ScreenActivity;
import app.drive.common.AppPrefs;
import app.api.ApiResult;

import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetPhoneCallback extends Lambda implements Function1 {
    public final WeakReference reference;

    public SetPhoneCallback(WeakReference weakReference) {
        super(1);
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        SetPhoneScreen setPhoneScreen;
        ApiResult apiResult = (ApiResult) obj;
        // The result and its value may each be null; only a non-null Session is saved, and
        // otherwise AppPrefs is not touched.
        if ((apiResult == null ? null : (Session) apiResult.value) != null) {
            AppPrefs.INSTANCE.setSession((Session) apiResult.value);
        }
        ScreenActivity activity;
        setPhoneScreen = (SetPhoneScreen) this.reference.get();
        if (setPhoneScreen != null && (activity = setPhoneScreen.getActivity()) != null) {
            activity.popScreen(true);
        }
        return Unit.INSTANCE;
    }
}
