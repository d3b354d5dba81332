/*
 * Receives the address list from a suggest request started in SearchTextHandler and passes it to
 * that handler's AddressSearchView as a single result section. The list is wrapped in an
 * insertion-ordered map whose only key is null, so the view gets the same map shape as the titled
 * sections built for an empty query.
 */
package app.address.picker;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressListHandler extends Lambda implements Function1 {
    public final SearchTextHandler owner;

    public AddressListHandler(SearchTextHandler owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg){
        List addresses = (List) arg;
        // A null list makes checkNotNullParameter throw, so showResults never receives null.
        if(addresses == null){
            Intrinsics.checkNotNullParameter(null, "addresses");
            throw null;
        }
        AddressSearchView presenter = this.owner.presenter;
        // A single section without a title holding the suggested addresses.
        Pair[] pairs = {new Pair<>(null, addresses)};
        // mapCapacity sizes the map for the one pair, so adding it needs no rehash.
        LinkedHashMap map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        kotlin.collections.MapsKt.putAll(map, pairs);
        AddressSearchView.showResults(presenter, map);
        return Unit.INSTANCE;
    }
}
