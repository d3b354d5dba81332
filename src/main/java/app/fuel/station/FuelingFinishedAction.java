/*
 * Tap handler for the finished-fueling button set up in onStatusChanged. It reports a successful
 * finish event, then asks the presenter to cancel through requestCancel.
 */
package app.fuel.station;

import app.accounts.Metrica;
import app.drive.common.AnalyticsReporter;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FuelingFinishedAction extends Lambda implements Function0 {
    /**
     * Holds the presenter weakly.
     */
    public final WeakReference screenRef;

    public FuelingFinishedAction(WeakReference reference) {
        super(0);
        screenRef = reference;
    }

    @Override
    public Object invoke() {
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.FuelFinished, AnalyticsReporter.ReportStatus.Success, null, null, 12);
        FuelingScreen.FuelingPresenterCallback callback = (FuelingScreen.FuelingPresenterCallback) screenRef.get();
        // If the presenter has already been collected, the tap only reports the event.
        if (callback != null) {
            ((FuelingPresenter) callback).requestCancel();
        }
        return Unit.INSTANCE;
    }
}
