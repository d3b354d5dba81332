/*
 * Receives the taxi-info result and writes its price description onto a weakly held alert button.
 * Nothing happens if the button is gone.
 */
package app.car.preview;

import com.yandex.mobile.drive.model.entity.TaxiInfo;
import com.yandex.mobile.drive.view.AlertButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class TaxiInfoCallback extends Lambda implements Function1 {
    public final WeakReference reference;

    public TaxiInfoCallback(WeakReference reference) {
        super(1);
        this.reference = reference;
    }

    @Override
    public Object invoke(Object info) {
        TaxiInfo taxiInfo2 = (TaxiInfo) info;
        String text = taxiInfo2 != null ? taxiInfo2.getPriceDescription() : null;
        AlertButtonView button = (AlertButtonView) this.reference.get();
        if (button != null) {
            // A null result or a missing description sets empty text with the flag false;
            // otherwise it sets the text with the flag true.
            button.setAlert(text != null ? text : "", text != null);
        }
        return Unit.INSTANCE;
    }
}
