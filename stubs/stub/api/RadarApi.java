// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the radar (the scanner that
// looks for a car near a point and books it, or reports it, when one is free). The areas a walk of
// each length reaches from the point (/user_app/scanner/areas) are computed as rings of the radius a
// walk of that time covers; a started radar is kept on the account and shown in the user's session
// (user.scanner) until it is stopped or its time runs out.
package stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RadarApi implements ApiArea {
    /** Walking speed in metres a second (5 km/h). */
    static final double WALK_SPEED = 5000.0 / 3600.0;
    /** Corners of the ring drawn for each walking time. */
    static final int RING_POINTS = 32;

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        ApiRoutes.Handler areas = call -> {
            if (state.account(call.sessionKey) == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            JSONObject request = call.json();
            if (!request.has("lat") || !request.has("lon")) {
                return ApiAnswer.error(400, "bad_request", "lat and lon are needed");
            }
            double lat = request.getDouble("lat");
            double lon = request.getDouble("lon");
            long walkingTime = request.optLong("walking_time", 1500);
            int count = Math.max(1, request.optInt("num_areas", 25));
            // One area a step of walkingTime / count seconds (a minute for 1500 s and 25 areas).
            long step = Math.max(1, walkingTime / count);
            JSONArray list = new JSONArray();
            for (int i = 1; i <= count; i++) {
                long duration = step * i;
                list.put(new JSONObject().put("duration", duration).put("coords", ring(lat, lon, duration * WALK_SPEED)));
            }
            // Booking by the radar is for the "order" action; a search only reports.
            boolean order = "order".equals(request.optString("action", "order"));
            JSONObject flags = new JSONObject().put("disable_autobook", !order).put("disable_filters", false);
            return ApiAnswer.ok(new JSONObject().put("area", list).put("flags", flags));
        };
        routes.post("/user_app/scanner/areas", areas);
        // The path the app's debug rewriter sends the same request to.
        routes.post("/api/fake/scanner/areas", areas);

        routes.post("/user_app/scanner/start", call -> start(state, call));
        routes.post("/user_app/scanner/stop", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                account.scanner = null;
                return ApiAnswer.ok(SessionApi.session(account));
            }
        });
    }

    static ApiAnswer start(ApiState state, ApiCall call) throws JSONException {
        ApiState.Account account = state.account(call.sessionKey);
        if (account == null) {
            return ApiAnswer.error(401, "unauthorized", "no session key");
        }
        JSONObject request = call.json();
        if (!request.has("lat") || !request.has("lon")) {
            return ApiAnswer.error(400, "bad_request", "lat and lon are needed");
        }
        synchronized (state) {
            if (account.ride != null && !account.ride.finished) {
                return ApiAnswer.error(400, "has_session", "A rental is going on");
            }
            long now = (long) Ride.now();
            long lifetime = request.optLong("livetime", 0);
            JSONArray filters = new JSONArray();
            String filter = request.optString("filter", "");
            if (!filter.isEmpty()) {
                filters.put(filter);
            }
            account.scanner = new JSONObject()
                    .put("action", request.optString("action", "search"))
                    .put("start", request.optLong("start_user_ts", now))
                    .put("walk_duration", request.optLong("walking_time", 0))
                    .put("deadline", now + lifetime)
                    .put("is_finished", false)
                    .put("position", request.getDouble("lon") + " " + request.getDouble("lat"))
                    .put("filters", filters);
            return ApiAnswer.ok(SessionApi.session(account));
        }
    }

    /** The radar of the account as the session shows it: finished once its deadline has passed. */
    static JSONObject scanner(ApiState.Account account) throws JSONException {
        JSONObject scanner = account.scanner;
        if (scanner != null && scanner.optLong("deadline", 0) < Ride.now()) {
            scanner.put("is_finished", true);
        }
        return scanner;
    }

    /** A closed ring of [lon, lat] pairs around the point, radius in metres. */
    static JSONArray ring(double lat, double lon, double radius) throws JSONException {
        JSONArray coords = new JSONArray();
        double dLat = Math.toDegrees(radius / 6371000.0);
        double dLon = dLat / Math.cos(Math.toRadians(lat));
        for (int i = 0; i <= RING_POINTS; i++) {
            double angle = 2 * Math.PI * (i % RING_POINTS) / RING_POINTS;
            coords.put(new JSONArray().put(lon + dLon * Math.cos(angle)).put(lat + dLat * Math.sin(angle)));
        }
        return coords;
    }
}
