package common.mobile.drive.app.state.accept.view;

import com.yandex.mobile.drive.state.accept.view.AcceptDetails;
import com.yandex.mobile.drive.state.accept.view.AcceptDetailsItem;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An item of AcceptDetails was checked or unchecked: the strip tells its owner whether any of its
 * items is now checked. The strip is held weakly, so the items do not keep it alive.
 */
public final class AcceptDetailsItemCheckedListener implements Function1<Boolean, Unit> {
    public final WeakReference<AcceptDetails> detailsRef;

    public AcceptDetailsItemCheckedListener(AcceptDetails details, WeakReference<AcceptDetails> detailsRef) {
        this.detailsRef = detailsRef;
    }

    @Override
    public Unit invoke(Boolean checked) {
        AcceptDetails details = detailsRef.get();
        if (details != null) {
            boolean anyChecked = false;
            for (AcceptDetailsItem item : details.items) {
                anyChecked |= item.getChecked();
            }
            details.getOnSelected().invoke(anyChecked);
        }
        return Unit.INSTANCE;
    }
}
