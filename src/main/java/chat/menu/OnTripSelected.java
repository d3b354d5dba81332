/*
 * Called by the trip history screen with the chosen trip. It wraps the trip in
 * AttachmentState.Trip and passes it to the callback of the OnTripClick that opened the screen.
 */
package chat.menu;

import app.resources2.TripDetails;

/**
 * Вспомогательный класс, передающий выбранную поездку как вложение
 */
public final class OnTripSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final OnTripClick owner;

    public OnTripSelected(OnTripClick onTripClick) {
        super(1);

        this.owner = onTripClick;
    }

    @Override
    public Object invoke(Object selectedTrip) {

        TripDetails selectedDetails = (TripDetails) selectedTrip;

        // A null trip throws and names the parameter, and the callback is not called.
        if (selectedDetails != null) {

            kotlin.jvm.functions.Function1 closureCallback = owner.callback;
            closureCallback.invoke(new AttachmentState.Trip(selectedDetails));

        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "tripDetails");
            throw null;
        }

        return kotlin.Unit.INSTANCE;
    }
}
