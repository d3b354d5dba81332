/*
 * Handles the reply to a request for a fresh verification code made by PhoneScreen.submitPhone. A
 * failed or missing result shows an error dialog on the screen's activity, with repeatErr as the
 * fallback text. A success shows a short repeatOK message and passes the new repeat time to
 * onSuccess. In both cases the code view then leaves its loading state.
 */
package app.ui.phone;

import android.app.Activity;

import com.yandex.mobile.drive.model.entity.Status;

import app.ScreenActivity;
import app.drive.common.StringResources;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CodeSubmitCallback extends Lambda implements Function1 {
    /**
     * Weak reference to the PhoneScreen, read again in each branch; any step that needs the screen
     * is skipped once get returns null.
     */
    public final WeakReference reference;
    public final Function1 onSuccess;
    public final CodeEntryView view;

    public CodeSubmitCallback(WeakReference weakReference, Function1 onSuccess, CodeEntryView codeEntryView) {
        super(1);
        this.reference = weakReference;
        this.onSuccess = onSuccess;
        this.view = codeEntryView;
    }

    @Override
    public Object invoke(Object obj) {
        PhoneScreen phoneScreen;
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult == null || !apiResult.success) {
            phoneScreen = (PhoneScreen) this.reference.get();
            if (phoneScreen != null) {
                ScreenActivity activity;
                activity = phoneScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alertDialog = activity.getAlertDialog();
                    if (alertDialog != null) {
                        // The server's error is passed when there is one; with a null result it is
                        // null and only repeatErr is shown.
                        AlertDialogHelper.showError$default(alertDialog, apiResult == null ? null : apiResult.error, StringResources.repeatErr, 0, null, 12);
                    }
                }
            }
        } else {
            phoneScreen = (PhoneScreen) this.reference.get();
            if (phoneScreen != null) {
                Activity activity;
                activity = phoneScreen.getActivity();
                if (activity != null) {
                    String message = activity.getString(StringResources.repeatOK);
                    Intrinsics.checkNotNullExpressionValue(message, "c.getString(R.string.repeatOK)");
                    d.i.a.b.e.r.f.a(activity, message, 0, 2);
                }
            }
            // apiResult is non-null here because the null case took the first branch. A Status
            // with repeatTime 60 gives onSuccess(60), and a missing Status gives onSuccess(null).
            Status status = (Status) apiResult.value;
            this.onSuccess.invoke(status != null ? status.repeatTime : null);
        }
        // Runs after either branch, even when the screen is gone, because view is held strongly.
        this.view.setLoading(false);
        return Unit.INSTANCE;
    }
}
