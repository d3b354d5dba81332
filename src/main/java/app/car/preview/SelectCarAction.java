package app.car.preview;

import com.yandex.mobile.drive.model.entity.Car;

import app.offer.order.BookingPresenter;
import app.offer.order.ClearOffersAction;
import app.offer.order.CarResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Paymentaccount selection for a car. Clears the open panel's offers, then fetches this car's offers
 * under a new request id.
 */
public final class SelectCarAction extends Lambda<Unit> implements Function0<Unit> {
    public final WeakReference reference;

    public final Car car;

    public SelectCarAction(WeakReference reference, Car car) {
        super(0);
        this.reference = reference;
        this.car = car;
    }

    @Override
    public Unit invoke() {
        CarPreviewView view = (CarPreviewView) this.reference.get();
        if (view != null) {
            CarPreviewView.CarPreviewListener listener = view.getListener();
            if (listener != null) {
                Car car = this.car;
                BookingPresenter presenter = (BookingPresenter) listener;
                presenter.root.getScroll().open(new ClearOffersAction(presenter), false, null, null, NoOpAction.INSTANCE);
                // A fresh random id per selection is stored on the presenter before fetchCar is
                // called with it.
                String requestId = UUID.randomUUID().toString();
                presenter.requestId = requestId;
                // The result handler holds the screen only weakly.
                WeakReference reference = new WeakReference<>(presenter.screen);
                presenter.fetchCar(car, requestId, new CarResultHandler(presenter, reference));
            }
        }
        return Unit.INSTANCE;
    }
}
