/*
 * Marks one payment account as selected. Given a non-null receiver, it follows the holder's weak
 * reference to the car preview and sets the stored id on that preview's payment account view.
 */
package app.car.preview;

import app.location.ui.Actionable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectIdAction extends Lambda implements Function1 {

    public final String selectedId;
    public final AccountsUpdater holder;

    public SelectIdAction(String selectedId, AccountsUpdater holder) {
        super(1);
        this.selectedId = selectedId;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Actionable) obj) == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        // A collected preview or a missing payment account view makes the call a no-op; the
        // receiver is never used beyond its null check.
        CarPreviewView view = (CarPreviewView) this.holder.viewRef.get();
        if (view != null) {
            PaymentAccountView paymentAccountView = view.paymentAccount;
            if (paymentAccountView != null) {
                paymentAccountView.setSelectedId(this.selectedId);
            }
        }

        return Unit.INSTANCE;
    }
}
