/*
 * Builds query parameters for a car search and sends them through CoreService, where CarListParser
 * turns each response into a CarList. loadCarsBetween only assembles the parameters and then calls
 * loadCars, which subclasses can override to wrap the completion.
 */
package app.cars.map;

import kotlinx.coroutines.Job;

import app.api.CoreService;
import app.welledex.model.GeoPoint;

import com.yandex.mobile.drive.model.entity.CarList;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class CarListLoader {
    public kotlinx.coroutines.Job loadCars(Map<String, String> params, Function1<? super CarList, Unit> completion) {
        if (params == null) {
            Intrinsics.checkNotNullParameter(null, "params");
            throw null;
        } else if (completion != null) {
            // The returned Job is the handle of the fetch; loadCarsBetween discards it, so that
            // path gives no way to cancel the request.
            return CoreService.instance.fetchCars(params, CarListParser.instance, new CarListCallbackWrapper(completion));
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }

    public final void loadCarsBetween(GeoPoint topLeft, GeoPoint bottomRight, int limit, Set<String> tags, Function1<? super CarList, Unit> completion) {
        if (topLeft == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        } else if (bottomRight == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        } else if (tags == null) {
            Intrinsics.checkNotNullParameter(null, "tags");
            throw null;
        } else if (completion != null) {
            Map params = new HashMap();
            // Coordinates are sent longitude first, separated by a space: a corner at latitude
            // 55.8 and longitude 37.5 becomes "37.5 55.8".
            params.put("top_left", topLeft.longitude + " " + topLeft.latitude);
            params.put("bottom_right", bottomRight.longitude + " " + bottomRight.latitude);
            params.put("limit", String.valueOf(limit));
            // An empty tag set leaves out tags_filter. Otherwise the tags are joined with commas
            // in the set's iteration order, so {a, b} gives "a,b".
            if (!tags.isEmpty()) {
                params.put("tags_filter", kotlin.collections.CollectionsKt.joinToString(tags, ",", "", "", -1, "...", null));
            }
            loadCars(params, completion);
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }
}
