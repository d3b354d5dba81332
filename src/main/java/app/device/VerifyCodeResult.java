/*
 * Handles the server's answer to a submitted verification code. Success starts the session poll
 * through the screen's hideOnMain and logs a successful verifying event followed by a verified
 * event. Failure shows the incorrect-code alert, clears loading so input works again, and logs a
 * verifying event carrying the failure and the error message as attributes.
 */
package app.device;

import com.yandex.mobile.drive.R;

import app.ScreenActivity;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.screens.doc.BaseScreen;
import app.location.ui.CodeEntryView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VerifyCodeResult extends Lambda implements Function1 {
    public final WeakReference screenRef;
    public final CodeEntryView entryView;

    public VerifyCodeResult(WeakReference screenRef, CodeEntryView entryView) {
        super(1);
        this.screenRef = screenRef;
        this.entryView = entryView;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        // A null result is treated as a failure, the same as an unsuccessful one.
        if (result != null && result.success) {
            VerifyDeviceScreen screen = (VerifyDeviceScreen) screenRef.get();
            if (screen != null) {
                // Loading is not cleared here, so the entry view stays busy while the poll waits
                // for the session to leave verification.
                VerifyDeviceScreen.access$hideOnMain(screen);
            }
            // Both events are sent even if the screen was collected.
            Map map = Collections.singletonMap("result", "success");
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDevicePhoneVerifying, null, null, map, 6);
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDevicePhoneVerified, null, null, null, 14);
        } else {
            BaseScreen screen = (VerifyDeviceScreen) screenRef.get();
            if (screen != null) {
                ScreenActivity activity = screen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alert = activity.getAlertDialog();
                    if (alert != null) {
                        alert.showMessage(R.string.incorrect_code);
                    }
                }
            }
            // Cleared only on failure, so the user can enter the code again.
            entryView.setLoading(false);
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("result", "failure");
            com.yandex.mobile.drive.model.entity.Error error;
            String message;
            // The message falls back to an empty string when the result, its error or the message
            // is null; a null result gives attributes result=failure and error empty.
            if (result != null && (error = result.error) != null) {
                message = error.getMessage();
            } else {
                message = null;
            }
            String errorText = message == null ? "" : message;
            pairs[1] = new Pair<>("error", errorText);
            Map map = MapsKt.mapOf(pairs);
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDevicePhoneVerifying, null, null, map, 6);
        }
        return Unit.INSTANCE;
    }
}
