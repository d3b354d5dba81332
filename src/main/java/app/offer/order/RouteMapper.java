/*
 * Adapts the result of a walking-route fetch to the list callback that showRoute's requester
 * expects. The fetched MarkedRouteData is turned into a list by f.d. A null result, or a null list
 * from f.d, becomes an empty list, so callback is always invoked with a non-null list and the
 * request can finish.
 */
package app.offer.order;

import app.welledex.model.MarkedRouteData;

import d.i.a.b.e.r.f;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RouteMapper extends Lambda implements Function1 {
    public final Function1 callback;

    public RouteMapper(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        List places;
        MarkedRouteData markedRouteData = (MarkedRouteData) obj;
        Function1 function1 = this.callback;
        if (markedRouteData != null) {
            places = f.d(markedRouteData);
        } else {
            places = null;
        }
        if (places == null) {
            places = EmptyList.INSTANCE;
        }
        function1.invoke(places);
        return Unit.INSTANCE;
    }
}
