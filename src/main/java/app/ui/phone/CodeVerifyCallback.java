/*
 * Handles the reply to PhoneScreen.commitCode. When the screen is alive and has analytics on, it
 * reports WelcomePhoneVerified as Success or Fail. A failed or missing result shows the
 * incorrect_code message and ends loading. A success calls the screen's checkSession and leaves
 * the code view loading while the session is fetched.
 */
package app.ui.phone;

import app.ScreenActivity;
import app.drive.common.AnalyticsReporter;
import app.drive.common.StringResources;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CodeVerifyCallback extends Lambda implements Function1 {
    public final CodeEntryView codeView;
    public final WeakReference viewRef;

    public CodeVerifyCallback(WeakReference weakReference, CodeEntryView codeEntryView) {
        super(1);
        this.viewRef = weakReference;
        this.codeView = codeEntryView;
    }

    @Override
    public Object invoke(Object obj) {
        AnalyticsReporter.ReportStatus reportStatus;
        PhoneScreen phoneScreen;
        ApiResult apiResult = (ApiResult) obj;
        phoneScreen = (PhoneScreen) this.viewRef.get();
        // ConfirmPhoneScreen and SetPhoneScreen always pass 8 to the base constructor, which
        // forces analytics off, so they never report here.
        if (phoneScreen != null && phoneScreen.analyticsEnabled) {
            AnalyticsReporter analyticsReporter = AnalyticsReporter.INSTANCE;
            if (apiResult == null || !apiResult.success) {
                reportStatus = AnalyticsReporter.ReportStatus.Fail;
            } else {
                reportStatus = AnalyticsReporter.ReportStatus.Success;
            }
            AnalyticsReporter.reportEvent$default(analyticsReporter, AnalyticsReporter.DriveEvent.WelcomePhoneVerified, reportStatus, null, null, 12);
        }
        if (apiResult == null || !apiResult.success) {
            phoneScreen = (PhoneScreen) this.viewRef.get();
            if (phoneScreen != null) {
                ScreenActivity activity;
                activity = phoneScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alertDialog = activity.getAlertDialog();
                    if (alertDialog != null) {
                        alertDialog.showMessage(StringResources.incorrect_code);
                    }
                }
            }
            // Held strongly, so loading ends even if the screen was collected; on success loading
            // is not cleared here.
            this.codeView.setLoading(false);
        } else {
            phoneScreen = (PhoneScreen) this.viewRef.get();
            if (phoneScreen != null) {
                // Dispatches to the subclass: the base version starts session polling, while
                // ConfirmPhoneScreen and SetPhoneScreen fetch once and pop the screen.
                phoneScreen.checkSession();
            }
        }
        return Unit.INSTANCE;
    }
}
