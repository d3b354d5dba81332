/*
 * Handles the change-account tap on the new-device screen: it records an analytics event, then
 * asks the screen's login flow controller to start a fresh login if the screen still exists.
 */
package app.device;

import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.login.LoginFlow;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangeAccountTap extends Lambda implements Function0 {
    public final WeakReference screenRef;

    public ChangeAccountTap(WeakReference screenRef) {
        super(0);
        this.screenRef = screenRef;
    }

    @Override
    public Object invoke() {
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDeviceVerificationChangeAccountTapped, null, null, null, 14);
        // The event is reported even when the screen is gone; only the login restart depends on
        // the screen.
        NewDeviceScreen screen = (NewDeviceScreen) screenRef.get();
        if (screen != null) {
            LoginFlow presenter = screen.presenter;
            if (presenter != null) {
                presenter.loginController.startLogin();
            }
        }
        return Unit.INSTANCE;
    }
}
