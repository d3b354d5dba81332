/*
 * Opens a description in a web screen. It takes the text, follows the weak reference to the car
 * preview, then that preview's listener (read as a BookingPresenter), then that presenter's
 * activity, and shows WebScreen there.
 */
package app.car.preview;

import app.ScreenActivity;
import app.main.WebScreen;
import app.offer.order.BookingPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class DescriptionToastAction extends Lambda implements Function1 {

    public final WeakReference<CarPreviewView> previewRef;

    public DescriptionToastAction(WeakReference<CarPreviewView> ref) {
        super(1);
        this.previewRef = ref;
    }

    @Override
    public Object invoke(Object desc) {
        String desc2 = (String) desc;
        if (desc2 == null) {
            Intrinsics.checkNotNullParameter(null, "description");
            throw null;
        }
        // Any missing link in the chain ends the call quietly with Unit: a collected preview, no
        // listener or no activity.
        CarPreviewView view = this.previewRef.get();
        if (view != null) {
            CarPreviewView.CarPreviewListener listener = view.getListener();
            if (listener != null) {
                ScreenActivity screen = ((BookingPresenter) listener).getActivity();
                if (screen != null) {
                    WebScreen.Companion.show(screen, desc2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
