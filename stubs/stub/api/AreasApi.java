// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the zones of the map, where
// a ride may go, end or not end (/user_app/areas/drop/info, and the operation areas
// /user_app/areas/operation/info), from the zones the server keeps in ApiState. The answers are plain
// JSON (no SecretVersion header, which the app's decryptor passes on).
package stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AreasApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        ApiRoutes.Handler dropInfo = call -> {
            JSONObject body = new JSONObject();
            try {
                if ("1".equals(call.query.get("use_styles"))) {
                    // The styled list: every zone with its style, for the zone legend.
                    JSONArray areas = new JSONArray();
                    for (ApiState.Zone zone : state.zones()) {
                        areas.put(zone.area);
                    }
                    body.put("areas", areas);
                } else {
                    // The zones of a ride, by kind.
                    JSONArray allow = new JSONArray();
                    JSONArray riding = new JSONArray();
                    JSONArray deny = new JSONArray();
                    for (ApiState.Zone zone : state.zones()) {
                        if ("allow".equals(zone.kind)) {
                            allow.put(zone.area);
                        } else if ("riding".equals(zone.kind)) {
                            riding.put(zone.area);
                        } else if ("deny".equals(zone.kind)) {
                            deny.put(zone.area);
                        }
                    }
                    body.put("allow_areas", allow);
                    body.put("riding_areas", riding);
                    body.put("deny_areas", deny);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return ApiAnswer.ok(body);
        };
        routes.get("/user_app/areas/drop/info", dropInfo);
        // The path the app's debug rewriter sends the same request to.
        routes.get("/api/fake/areas/drop/info", dropInfo);

        // The operation areas of the map (WelleDexLoader.loadWelleDex): one record (one vehicle type, the
        // cars) holding every zone by kind, in the same shape as a ride's zones above.
        ApiRoutes.Handler operationInfo = call -> {
            JSONArray allow = new JSONArray();
            JSONArray riding = new JSONArray();
            JSONArray deny = new JSONArray();
            for (ApiState.Zone zone : state.zones()) {
                if ("allow".equals(zone.kind)) {
                    allow.put(zone.area);
                } else if ("riding".equals(zone.kind)) {
                    riding.put(zone.area);
                } else if ("deny".equals(zone.kind)) {
                    deny.put(zone.area);
                }
            }
            JSONObject record = new JSONObject()
                    .put("id", "operation")
                    .put("title", "Cars")
                    .put("allow_areas", allow)
                    .put("riding_areas", riding)
                    .put("deny_areas", deny);
            return ApiAnswer.ok(new JSONObject().put("records", new JSONArray().put(record)));
        };
        routes.get("/user_app/areas/operation/info", operationInfo);
        routes.get("/api/fake/areas/operation/info", operationInfo);
    }
}
