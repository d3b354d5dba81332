/*
 * Handles the reply to a phone submit for the weakly held PhoneScreen. Loading on the phone entry
 * ends first. A success opens the code stage through showCodeView with the submitted phone and the
 * server's repeat time. A failure shows an error dialog with phone_error as fallback text. If the
 * screen is gone, nothing happens, loading state included.
 */
package app.ui.phone;

import app.ScreenActivity;
import app.drive.common.StringResources;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;

import com.yandex.mobile.drive.model.entity.Status;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitPhoneCallback extends Lambda implements Function1 {
    /**
     * The phone as submitted; passing it to showCodeView makes the code view and its resend use
     * the same number.
     */
    public final String phone;
    public final WeakReference viewRef;

    public SubmitPhoneCallback(WeakReference weakReference, String phone) {
        super(1);
        this.viewRef = weakReference;
        this.phone = phone;
    }

    @Override
    public Object invoke(Object obj) {
        PhoneScreen phoneScreen;
        ApiResult apiResult = (ApiResult) obj;
        phoneScreen = (PhoneScreen) this.viewRef.get();
        if (phoneScreen != null) {
            phoneScreen.phoneInput.setLoading(false);
            if (apiResult != null && apiResult.success) {
                Status status = (Status) apiResult.value;
                // A missing Status gives showCodeView a null timeout rather than failing.
                phoneScreen.showCodeView(this.phone, status != null ? status.repeatTime : null);
            } else {
                ScreenActivity activity;
                activity = phoneScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alertDialog = activity.getAlertDialog();
                    if (alertDialog != null) {
                        AlertDialogHelper.showError$default(alertDialog, apiResult == null ? null : apiResult.error, StringResources.phone_error, 0, null, 12);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
