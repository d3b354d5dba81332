/*
 * Handles a chosen address for an OfferSheetView. An address without a geo point is first recorded
 * in the stored recent addresses. Every address, with or without a point, is then passed to
 * onAddressSelected.
 */
package app.address.picker;

import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.AddressSet;

import app.internet.UserPreferences;

public final class AddressSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final OfferSheetView controller;

    public AddressSelectedHandler(OfferSheetView offerSheetView) {
        super(1);
        this.controller = offerSheetView;
    }

    @Override
    public Object invoke(Object value) {
        Address address = (Address) value;
        if (address == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        }
        if (address.toGeoPoint() == null) {
            AddressSet recentAddresses = UserPreferences.instance.getRecentAddresses();
            // When nothing is stored yet, a new empty AddressSet is created and saved.
            if (recentAddresses == null) {
                recentAddresses = new AddressSet();
            }
            // Removing before adding means an entry that is already present is not stored a second
            // time.
            recentAddresses.addresses.remove(address);
            recentAddresses.addresses.add(address);
            UserPreferences.instance.saveRecentAddresses(recentAddresses);
        }
        this.controller.onAddressSelected(address);
        return kotlin.Unit.INSTANCE;
    }
}
