/*
 * Converts a fetched fueling info into the three arguments of onStatusChanged: status, message and
 * status info.
 */
package app.fuel.station;

import com.yandex.mobile.drive.model.entity.Fueling;
import com.yandex.mobile.drive.model.entity.FuelingInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FuelingInfoListener extends Lambda implements Function1 {
    public final FuelingPresenter presenter;

    public FuelingInfoListener(FuelingPresenter fuelingPresenter) {
        super(1);
        this.presenter = fuelingPresenter;
    }

    @Override
    public Object invoke(Object value) {
        FuelingInfo fuelingInfo = (FuelingInfo) value;
        // A null info or a null current state gives a null message and notes and an empty status.
        // onStatusChanged then changes nothing but keeps polling.
        Fueling fueling = fuelingInfo != null ? fuelingInfo.currentState : null;
        String status = fueling != null ? fueling.getStatus() : null;
        if (status == null) {
            status = "";
        }
        status.length();
        this.presenter.onStatusChanged(status, fueling != null ? fueling.getMessage() : null, fueling != null ? fueling.getStatusInfo() : null);
        return Unit.INSTANCE;
    }
}
