/*
 * Callback for the session fetch started by PayCardScreen.startPaymentCheck. A returned session is
 * saved to AppPrefs. If the screen still exists, its pay button leaves the loading state and a
 * success dialog with an OK button opens.
 */
package app.card.bind;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.screens.card.PayAction;

import app.ScreenActivity;
import app.ViewIds;
import app.api.ApiResult;
import app.keys.AlertDialogHelper;
import app.drive.common.AppPrefs;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayResultHandler extends Lambda implements Function1 {
    public final WeakReference reference;
    public PayResultHandler(WeakReference<PayCardScreen> ref) {
        super(1);
        this.reference = ref;
    }
    @Override
    public Object invoke(Object p1) {
        ApiResult<Session> result = (ApiResult<Session>) p1;
        if ((result != null ? result.value : null) != null) {
            // This is saved before the screen check, so it happens even after the screen is gone.
            AppPrefs.INSTANCE.setSession(result.value);
        }

        PayCardScreen screen = (PayCardScreen)reference.get();
        if (screen != null) {
            ((PayAction) screen.rootView.findViewById(ViewIds.pay)).setLoading(false);
            ScreenActivity activity = screen.getActivity();
            if (activity != null) {
                AlertDialogHelper helper = activity.getAlertDialog();
                if (helper != null) {
                    // The OK button is given CardScreenRefreshAction for this screen.
                    AlertDialogHelper.show$default(helper,
                            R.string.pay_success_text, null,
                            R.string.pay_success_details, null, null, null, null,
                            R.string.common_ok,
                            new CardScreenRefreshAction(screen), null, null, null, null, null, false, null, 65146);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
