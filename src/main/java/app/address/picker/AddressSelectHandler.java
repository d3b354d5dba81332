package app.address.picker;

import com.yandex.mobile.drive.model.entity.Address;

/**
 * Suggestion-tap callback. A substitute address refills the search query so the user can keep
 * typing. Every other address is passed to onFallback.
 */
public final class AddressSelectHandler extends n1.w.c.l implements n1.w.b.b {
    public final AddressSearchView view;

    public final n1.w.b.b onFallback;

    public AddressSelectHandler(AddressSearchView view, n1.w.b.b onFallback) {
        super(1);
        this.view = view;
        this.onFallback = onFallback;
    }

    @Override
    public Object invoke(Object address) {
        Address address2 = (Address) address;
        if (address2 == null) {
            n1.w.c.k.a("address");
            throw null;
        }
        // Comparing against a boxed true makes a null substitute count as false.
        if (n1.w.c.k.a(address2.substitute, Boolean.valueOf(true))) {
            AddressSearchView addressSearchView = view;
            StringBuilder builder = new StringBuilder();
            Address.Text text = address2.name;
            String str = text.source;
            builder.append(str != null ? str : "");
            // The query becomes the name plus a trailing space. A null name source gives just " ".
            builder.append(" ");
            addressSearchView.setQuery(builder.toString());
        } else {
            onFallback.invoke(address2);
        }
        return n1.o.a;
    }
}
