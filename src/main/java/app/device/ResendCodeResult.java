/*
 * Handles the reply to a user-requested code resend. On success it shows the repeatOK text through
 * f.a and then calls the caller's onSuccess; on failure or a null result it shows the repeat-error
 * alert. In both branches loading is turned off at the end.
 */
package app.device;

import android.app.Activity;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.screens.doc.BaseScreen;
import app.location.ui.CodeEntryView;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResendCodeResult extends Lambda implements Function1 {
    public final WeakReference screenRef;
    public final Function1 onSuccess;
    public final CodeEntryView entryView;

    public ResendCodeResult(WeakReference screenRef, Function1 onSuccess, CodeEntryView entryView) {
        super(1);
        this.screenRef = screenRef;
        this.onSuccess = onSuccess;
        this.entryView = entryView;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        if (result != null && result.success) {
            BaseScreen screen = (VerifyDeviceScreen) screenRef.get();
            if (screen != null) {
                Activity activity = screen.getActivity();
                if (activity != null) {
                    String string = activity.getString(R.string.repeatOK);
                    f.a(activity, string, 0, 2);
                }
            }
            // Runs whether or not the screen still exists, and receives null as its argument.
            onSuccess.invoke(null);
        } else {
            // A null result takes this branch as well as an unsuccessful one.
            BaseScreen screen = (VerifyDeviceScreen) screenRef.get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alert = activity.getAlertDialog();
                    if (alert != null) {
                        alert.showMessage(R.string.repeatErr);
                    }
                }
            }
        }
        // Unlike RepeatCodeResult, loading is cleared last, after onSuccess or the alert.
        entryView.setLoading(false);
        return Unit.INSTANCE;
    }
}
