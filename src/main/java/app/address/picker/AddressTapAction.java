/*
 * Tap handler for one address row that passes the row's Address to the adapter's onTap. It casts
 * item to AddressItem, so it must wrap only address rows, which is how the adapter's bind code
 * uses it.
 */
package app.address.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddressTapAction extends Lambda implements Function0 {
    public final AddressListAdapter adapter;
    public final OfferBase item;
    
    public AddressTapAction(final AddressListAdapter adapter, final OfferBase item) {
        super(0);
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public Object invoke() {
        this.adapter.onTap.invoke(((AddressItem)this.item).address);
        return Unit.INSTANCE;
    }
}
