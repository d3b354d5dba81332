/*
 * Receives the BeforeRadar warnings loaded by BookingPresenter.startScanner and, if the weakly
 * held presenter still exists, shows them as landings. ProcessLandingsAction, built with this
 * handler, runs once the landings are done, or at once for an empty list.
 */
package app.offer.order;

import app.scanner.overlay.ScannerSettings;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScanResultHandler extends Lambda implements Function1 {
    public final WeakReference reference;
    public final ScannerSettings settings;
    public final String cache;

    public ScanResultHandler(WeakReference weakReference, ScannerSettings scannerSettings, String str) {
        super(1);
        reference = weakReference;
        settings = scannerSettings;
        cache = str;
    }

    @Override
    public Object invoke(Object v) {
        List list = (List) v;
        BookingPresenter bookingPresenter = (BookingPresenter) reference.get();
        if (bookingPresenter != null) {
            BookingPresenter.startLandings(bookingPresenter, list, settings, cache, new ProcessLandingsAction(this));
        }
        return Unit.INSTANCE;
    }
}
