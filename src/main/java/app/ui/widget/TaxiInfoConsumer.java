/*
 * Receives taxi info, possibly null, and shows its price description as the hint of an
 * AnimatedLabelView held through a weak reference. A null info or a null description gives empty,
 * hidden hint text. Once the label has been collected, the call changes nothing.
 */
package app.ui.widget;

import com.yandex.mobile.drive.model.entity.TaxiInfo;

import java.lang.ref.WeakReference;

import app.location.ui.AnimatedLabelView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TaxiInfoConsumer extends Lambda implements Function1 {

    /**
     * Raw reference; invoke casts its referent to AnimatedLabelView.
     */
    public final WeakReference reference;

    public TaxiInfoConsumer(WeakReference weakReference) {
        super(1);
        this.reference = weakReference;
    }

    @Override
    public Object invoke(Object obj) {
        String str;
        TaxiInfo taxiInfo = (TaxiInfo) obj;
        if (taxiInfo != null) {
            str = taxiInfo.getPriceDescription();
        } else {
            str = null;
        }
        AnimatedLabelView animatedLabelView = (AnimatedLabelView) this.reference.get();
        if (animatedLabelView != null) {
            // The hint is visible only when a description exists.
            animatedLabelView.setHintText(str != null ? str : "", str != null);
        }
        return Unit.INSTANCE;
    }
}
