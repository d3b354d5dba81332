/*
 * Handles a tap on the car card's discounts. It logs the CarCardDiscountTap analytics event, then
 * shows the given discounts in a DiscountListView inside the activity's alert dialog. The
 * presenter, activity and dialog helper are looked up anew on each call.
 */
package app.car.preview;

import java.lang.ref.WeakReference;
import java.util.List;

import app.ScreenActivity;
import app.accounts.Metrica.MetricaEvent;
import app.drive.common.AnalyticsReporter;
import app.keys.AlertDialogHelper;
import app.offer.order.BookingPresenter;
import app.offers.discount.ui.DiscountListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountsCallback extends Lambda implements Function1 {
    public DiscountsCallback(WeakReference viewRef) {
        super(1);
        this.viewRef = viewRef;
    }

    @Override
    public Object invoke(Object discountsArg) {
        this.invoke((List) discountsArg);
        return Unit.INSTANCE;
    }

    private void invoke(List discounts) {
        if (discounts == null) {
            Intrinsics.checkNotNullParameter(null, "discounts");
        }
        // The event is reported before any lookup, so it is logged even when the view is gone and
        // no dialog appears.
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.CarCardDiscountTap, null, null, null, 14);

        CarPreviewView carPreview = (CarPreviewView) this.viewRef.get();
        if (carPreview != null) {
            CarPreviewView.CarPreviewListener listener = carPreview.getListener();
            if (listener != null) {
                // The listener must be a BookingPresenter, because both its activity and its root
                // are needed below; any other type fails the cast.
                BookingPresenter presenter = (BookingPresenter) listener;
                ScreenActivity screen = presenter.getActivity();
                if (screen != null) {
                    AlertDialogHelper dialog = screen.getAlertDialog();
                    if (dialog != null) {
                        // The list view is built from the presenter root's context, not the
                        // preview's.
                        // Only the discount list view and the close button are given.
                        AlertDialogHelper.show$default(dialog, null,
                                null, null, null, null,
                                null, null, null, null, null, null, null, null, d.i.a.b.e.r.f.d((Object) new DiscountListView(presenter.root.getContext(), null, discounts, 2)),
                                true, null, 1407 | 0x200 | 0x800 | 0x8000);
                    }
                }
            }
        }
    }

    /**
     * Weak, so a pending callback does not keep the preview alive. Once the reference is cleared,
     * invoke does nothing after the analytics report.
     */
    public final WeakReference viewRef;

}
