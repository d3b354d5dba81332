package chat.menu;

import app.resources2.TripDetails;

/**
 * Вспомогательный класс, передающий выбранную поездку как вложение
 */
public final class OnTripSelected extends n1.w.c.l implements n1.w.b.b {

    public final OnTripClick owner;

    public OnTripSelected(OnTripClick onTripClick) {
        super(1);

        this.owner = onTripClick;
    }

    @Override
    public Object invoke(Object selectedTrip) {

        // A null trip is rejected. Otherwise the trip goes to the owner's callback, wrapped as
        // AttachmentState.Trip.
        TripDetails selectedDetails = (TripDetails) selectedTrip;

        if (selectedDetails != null) {

            n1.w.b.b closureCallback = owner.callback;
            closureCallback.invoke(new AttachmentState.Trip(selectedDetails));

        } else {
            n1.w.c.k.a("tripDetails");
            throw null;
        }

        return n1.o.a;
    }
}
