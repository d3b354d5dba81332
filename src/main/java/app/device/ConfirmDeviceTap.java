/*
 * Handles the confirm tap on the new-device screen: it logs the tap, replaces the screen with a
 * VerifyDeviceScreen built from the same session and router, and logs a second event when that
 * session is in verification.
 */
package app.device;

import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.main.RouteListener;
import app.screens.doc.BaseScreen;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeviceTap extends Lambda implements Function0 {
    public final WeakReference screenRef;
    public final Session session;
    public final RouteListener mover;

    public ConfirmDeviceTap(WeakReference screenRef, Session session, RouteListener mover) {
        super(0);
        this.screenRef = screenRef;
        this.session = session;
        this.mover = mover;
    }

    @Override
    public Object invoke() {
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDeviceVerificationItsMeTapped, null, null, null, 14);
        // Held as BaseScreen because only getActivity is needed; if the screen was collected, only
        // the first event is sent.
        BaseScreen screen = (NewDeviceScreen) screenRef.get();
        if (screen != null) {
            ScreenActivity activity = screen.getActivity();
            if (activity != null) {
                activity.replaceScreen(new VerifyDeviceScreen(activity, session, mover), true);
                // Checked after the replacement, on the session captured at construction, so the
                // state event describes the session handed to the new screen.
                if (session.isVerification()) {
                    AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDeviceVerificationState, null, null, null, 14);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
