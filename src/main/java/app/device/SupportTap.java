/*
 * Opens the support menu from the new-device screen. It keeps no screen reference: it logs the
 * tap, then builds a ChatScreenFactory on whatever activity ScreenActivity's holder reports as
 * current.
 */
package app.device;

import app.ScreenActivity;
import app.drive.common.AnalyticsReporter;
import app.accounts.Metrica;
import app.support.chat.ChatScreenFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupportTap extends Lambda implements Function0 {
    /**
     * Stateless, so one shared instance serves every screen.
     */
    public static final SupportTap INSTANCE = new SupportTap();

    public SupportTap() {
        super(0);
    }

    @Override
    public Object invoke() {
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.NewDeviceVerificationSupportTapped, null, null, null, 14);
        ScreenActivity activity = ScreenActivity.holder.getCurrent();
        // With no current activity, the tap is only logged.
        if (activity != null) {
            new ChatScreenFactory(activity).showSupportMenu(true);
        }
        return Unit.INSTANCE;
    }
}
