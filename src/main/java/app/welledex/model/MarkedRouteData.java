/*
 * Builds route data for the map from an HTTP response. The payload is decrypted, parsed as JSON
 * into a MarkedRoute, and reduced to the polyline, a time value, the marked places that have
 * coordinates, and one placeholder jam type per segment. A null decryption result or a parse error
 * yields an instance with a null polyline and empty lists instead of an exception.
 */
package app.welledex.model;

import com.yandex.mapkit.directions.driving.JamType;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mobile.drive.model.map.MarkedRoute;

import java.util.ArrayList;
import java.util.List;

import app.api.CoreService;
import d.i.a.b.e.r.f;
import com.jsoniter.JsonIterator;
import com.jsoniter.spi.Config.Builder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;

public final class MarkedRouteData {
    /**
     * Shared factory that holds no state. Its marker constructor exists so that the outer class
     * can reach the private constructor.
     */
    public static final MarkedRouteFactory FACTORY = new MarkedRouteFactory(null);
    /**
     * Filled from the route's time value, not from a distance. It is null when the response could
     * not be read.
     */
    public final Double length;
    public final List<JamType> jamTypes;
    public final List<MarkedRoute.Mark.Place> places;
    public final Polyline polyline;

    public static final class MarkedRouteFactory {
        private MarkedRouteFactory() {
        }

        public MarkedRouteFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MarkedRouteData fromResponse(final Response httpResponse) {
            Polyline poly;
            Double time;
            List list = null;
            if (httpResponse == null) {
                Intrinsics.checkNotNullParameter(null, "response");
                throw null;
            }
            // The decryptor receives f.a's result for the response together with the SecretVersion
            // header value. A null output skips parsing.
            final byte[] bArr = CoreService.instance.getDecryptor2().decrypt(f.a(httpResponse), httpResponse.header("SecretVersion"));
            int i = 0;
            Object decoded;
            if (bArr != null) {
                try {
                    // Parsing omits default values and leaves Unicode unescaped. Any exception
                    // becomes a null route instead of propagating.
                    Builder builder = new Builder();
                    builder.omitDefaultValue(true);
                    builder.escapeUnicode(false);
                    decoded = JsonIterator.deserialize(builder.build(), bArr, MarkedRoute.class);
                } catch (Exception e) {
                    decoded = null;
                }
            } else {
                decoded = null;
            }
            MarkedRoute markedRoute = (MarkedRoute) decoded;
            if (markedRoute != null) {
                poly = markedRoute.getPolyline();
            } else {
                poly = null;
            }
            if (markedRoute != null) {
                time = markedRoute.getTime();
            } else {
                time = null;
            }
            ArrayList arrayList = new ArrayList();
            // Places are gathered only when a polyline exists, so a route without geometry reports
            // no places. Marks whose place or point is null are dropped.
            if (poly != null) {
                List<MarkedRoute.Mark> list2 = markedRoute.getPlaces();
                if (list2 != null) {
                    for (MarkedRoute.Mark mark : list2) {
                        MarkedRoute.Mark.Place place = mark.getPlace();
                        if ((place != null ? place.getPoint() : null) != null) {
                            arrayList.add(place);
                        }
                    }
                }
            }
            if (poly != null) {
                List<Point> points = poly.getPoints();
                Intrinsics.checkExpressionValueIsNotNull(points, "it.points");
                // One jam type per segment between consecutive points.
                int lastIndex = CollectionsKt.getLastIndex(points);
                ArrayList jamList = new ArrayList(lastIndex);
                list = jamList;
                for (; i < lastIndex; i++) {
                    jamList.add(JamType.UNKNOWN);
                }
            }
            if (list == null) {
                // Without a polyline, the jam list is the shared immutable empty list.
                list = EmptyList.INSTANCE;
            }
            return new MarkedRouteData(poly, time, arrayList, list);
        }
    }

    /**
     * The polyline and length may be null, but places and jamTypes must not be.
     */
    public MarkedRouteData(Polyline polyline, Double length, List<MarkedRoute.Mark.Place> places, List<? extends JamType> jamTypes) {
        if (places == null) {
            Intrinsics.checkNotNullParameter(null, "places");
            throw null;
        }
        if (jamTypes == null) {
            Intrinsics.checkNotNullParameter(null, "jamTypes");
            throw null;
        }
        this.polyline = polyline;
        this.length = length;
        this.places = places;
        this.jamTypes = (List<JamType>) jamTypes;
    }
}
