/*
 * Handles a tap on an alert button by asking the car preview to load taxi info for that button. It
 * reaches the preview through the builder's weak reference, so a preview that is already gone is
 * skipped.
 */
package app.car.preview;

import com.yandex.mobile.drive.view.AlertButtonView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertButtonClickAction extends Lambda implements Function1 {

    public final RouteMethodsListBuilder holder;

    public AlertButtonClickAction(RouteMethodsListBuilder holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        AlertButtonView view = (AlertButtonView) obj;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }

        // A cleared reference means the preview no longer exists, and the tap then does nothing.
        CarPreviewView previewView = holder.context.get();
        if (previewView != null) {
            CarPreviewView.loadTaxiInfo(previewView, view);
        }

        return Unit.INSTANCE;
    }
}
