/*
 * Starts a radar for the booking presenter held weakly by the scan result params. It stores the
 * scan settings, shows the loader and sends a create-radar request whose reply goes to
 * CreateRadarHandler. Nothing is sent if the presenter is gone.
 */
package app.offer.order;

import app.api.ApiConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessLandingsAction extends Lambda implements Function0 {
    public final ScanResultHandler params;

    public ProcessLandingsAction(ScanResultHandler params) {
        super(0);
        this.params = params;
    }

    @Override
    public Object invoke() {
        BookingPresenter presenter = (BookingPresenter) this.params.reference.get();
        if (presenter != null) {
            BookingPresenter self = presenter;
            self.setScanSettings(this.params.settings);
            self.screen.showLoading();
            CreateRadarHandler handler = new CreateRadarHandler(this, self);
            // With no cached path, the fixed scanner-start endpoint is used; otherwise the cache
            // value takes its place.
            if (this.params.cache == null) {
                ApiConfig.INSTANCE.createCustomRadar("/user_app/scanner/start", this.params.settings, handler);
            } else {
                ApiConfig.INSTANCE.createCustomRadar(this.params.cache, this.params.settings, handler);
            }
        }
        return Unit.INSTANCE;
    }
}
