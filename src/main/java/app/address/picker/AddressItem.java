/*
 * Wraps one Address as a row of the address list; the constructor throws on a null address, so
 * address is never null.
 */
package app.address.picker;

import com.yandex.mobile.drive.model.entity.Address;

import kotlin.jvm.internal.Intrinsics;

public final class AddressItem extends OfferBase
{
    public final Address address;
    
    public AddressItem(final Address address) {
        super(null);
        if (address == null) {
            Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        }
        this.address = address;
    }
}
