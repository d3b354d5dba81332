/*
 * Routes a tapped address. One flagged as a substitute is written into the search view's query
 * followed by a space; any other address goes to the fallback callback.
 */
package app.address.picker;

import com.yandex.mobile.drive.model.entity.Address;

public final class AddressSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AddressSearchView view;

    public final kotlin.jvm.functions.Function1 onFallback;

    public AddressSelectHandler(AddressSearchView view, kotlin.jvm.functions.Function1 onFallback) {
        super(1);
        this.view = view;
        this.onFallback = onFallback;
    }

    @Override
    public Object invoke(Object address) {
        Address address2 = (Address) address;
        // A null address is rejected before the flag is read.
        if (address2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        }
        // areEqual against Boolean.TRUE treats a null flag as false. A null name source becomes
        // empty, so "Park Street" gives "Park Street " and null gives a single space.
        if (kotlin.jvm.internal.Intrinsics.areEqual(address2.substitute, Boolean.valueOf(true))) {
            AddressSearchView addressSearchView = view;
            StringBuilder builder = new StringBuilder();
            String source = address2.name.source;
            builder.append(source != null ? source : "");
            builder.append(" ");
            addressSearchView.setQuery(builder.toString());
        } else {
            onFallback.invoke(address2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
