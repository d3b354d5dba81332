/*
 * Handles the API reply to paying with a selected card. A reply carrying a Session is stored in
 * AppPrefs, and the screen starts checking the payment. Any other reply, including null, takes the
 * pay button out of its loading state and shows a failure alert with the pay_failure text, its
 * details, an OK button and a failure icon. The screen is held weakly, so each step is skipped
 * once it is gone.
 */
package app.card.bind;

import android.view.View;

import app.ScreenActivity;
import app.ViewIds;
import app.screens.doc.BaseScreen;
import app.keys.AlertDialogHelper;
import app.api.ApiResult;
import app.drive.common.AppPrefs;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.screens.card.PayAction;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayFailureHandler extends Lambda implements Function1 {
    public final WeakReference screenRef;

    public PayFailureHandler(WeakReference screenRef) {
        super(1);
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke(Object o1) {
        ApiResult result = (ApiResult) o1;
        // Both a non-null result and a non-null value are required; a result whose value is null
        // takes the failure branch.
        if ((result != null ? (Session) result.value : null) != null) {
            AppPrefs.INSTANCE.setSession((Session) result.value);
            PayCardScreen screen = (PayCardScreen) screenRef.get();
            if (screen != null) {
                screen.startPaymentCheck();
            }
        } else {
            PayCardScreen screen = (PayCardScreen) screenRef.get();
            if (screen != null) {
                View view = screen.view;
                // The view and the pay action are null-checked, so a layout that has already been
                // torn down only skips the reset.
                if (view != null) {
                    PayAction action = (PayAction) view.findViewById(ViewIds.pay);
                    if (action != null) {
                        // Undoes the setLoading(true) made by PayStartAction before the request.
                        action.setLoading(false);
                    }
                }
            }
            BaseScreen alertScreen = (PayCardScreen) screenRef.get();
            if (alertScreen != null) {
                ScreenActivity activity = alertScreen.getActivity();
                if (activity != null) {
                    AlertDialogHelper alerts = activity.getAlertDialog();
                    if (alerts != null) {
                        Integer text = R.string.pay_failure_text;
                        Integer details = R.string.pay_failure_details;
                        Integer icon = R.drawable.vec_alert_failure;
                        // Kotlin default-arguments call: the mask marks the arguments left at their defaults
                        AlertDialogHelper.showAlert$default(alerts, text, null, details, null, null, null, null,
                                Integer.valueOf(R.string.common_ok), null, null, null, null,
                                icon, null, false, null, 61306);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
