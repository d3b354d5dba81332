// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the trip history, the
// track of one trip and the fines, from the rides the booking area (BookingApi) ran for the account.
package stub.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TripsHistoryApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        // Finished rides, newest first; ts_supreme (seconds) keeps only those that began before it,
        // skip_empty=1 leaves out bookings cancelled before the car moved.
        routes.get("/user_app/sessions/history", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            Double before = null;
            try {
                String ts = call.query.get("ts_supreme");
                before = ts != null ? Double.valueOf(ts) : null;
            } catch (NumberFormatException e) {
                return ApiAnswer.error(400, "bad_ts", "ts_supreme is not a number");
            }
            boolean skipEmpty = "1".equals(call.query.get("skip_empty"));
            JSONArray sessions = new JSONArray();
            JSONObject models = new JSONObject();
            synchronized (state) {
                List<Ride> rides = rides(account);
                for (int i = rides.size() - 1; i >= 0; i--) {
                    Ride ride = rides.get(i);
                    if (!ride.finished || before != null && ride.start >= before) {
                        continue;
                    }
                    if (skipEmpty && ride.ridingSeconds + ride.parkingSeconds == 0) {
                        continue;
                    }
                    sessions.put(session(ride));
                    putModel(state, ride, models);
                }
            }
            return ApiAnswer.ok(new JSONObject()
                    .put("sessions", sessions)
                    .put("models", models)
                    .put("property_patches", new JSONArray())
                    .put("has_more", false));
        });
        // The track of one trip: the way from where it began to where it ended, as the server knows it.
        routes.get("/api/yandex/track/analyzer", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String sessionId = call.query.getOrDefault("session", "");
            synchronized (state) {
                for (Ride ride : rides(account)) {
                    if (ride.sessionId.equals(sessionId)) {
                        JSONArray features = new JSONArray();
                        double[] from = point(ride.offer.optString("user_position", null));
                        double[] to = point(ride.offer.optString("finish", null));
                        if (from != null) {
                            JSONArray coordinates = new JSONArray().put(new JSONArray().put(from[0]).put(from[1]));
                            if (to != null) {
                                coordinates.put(new JSONArray().put(to[0]).put(to[1]));
                            }
                            features.put(new JSONObject()
                                    .put("id", 1)
                                    .put("geometry", new JSONObject().put("coordinates", coordinates))
                                    .put("properties", new JSONObject()));
                        }
                        JSONObject models = new JSONObject();
                        putModel(state, ride, models);
                        return ApiAnswer.ok(new JSONObject()
                                .put("features", features)
                                .put("sessions", new JSONArray().put(session(ride)))
                                .put("models", models)
                                .put("property_patches", new JSONArray()));
                    }
                }
            }
            return ApiAnswer.error(404, "no_session", "No such trip");
        });
        // The account's fines.
        routes.get("/drive/v1/user/fines/", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                return new ApiAnswer(200, account.fines.toString());
            }
        });
    }

    /** The model of the ride's car (by its model_id), when the server knows it, into models. */
    private static void putModel(ApiState state, Ride ride, JSONObject models) throws JSONException {
        String modelId = ride.car != null ? ride.car.optString("model_id", null) : null;
        JSONObject model = modelId != null ? state.models.get(modelId) : null;
        if (model != null) {
            models.put(modelId, model);
        }
    }

    /** Keeps the account's current ride in its history before a new one replaces it. */
    static void archive(ApiState.Account account) {
        if (account.ride != null) {
            account.pastRides.add(account.ride);
        }
    }

    /** Every ride of the account, oldest first, the current one last. */
    static List<Ride> rides(ApiState.Account account) {
        List<Ride> rides = new ArrayList<>(account.pastRides);
        if (account.ride != null) {
            rides.add(account.ride);
        }
        return rides;
    }

    /** A finished ride as the history lists it: its segment with where it began and ended, and its car. */
    static JSONObject session(Ride ride) throws JSONException {
        double end = ride.finish != null ? ride.finish : Ride.now();
        JSONObject segment = ride.segment(end);
        JSONObject diff = new JSONObject();
        double[] from = point(ride.offer.optString("user_position", null));
        double[] to = point(ride.offer.optString("finish", null));
        if (from == null && ride.car != null && ride.car.optJSONObject("location") != null) {
            // Without the user's position the trip runs from where the car stood.
            JSONObject at = ride.car.getJSONObject("location");
            from = new double[]{at.optDouble("lon"), at.optDouble("lat")};
        }
        if (from != null) {
            diff.put("start", location(from));
            diff.put("finish", location(to != null ? to : from));
        }
        segment.put("diff", diff);
        JSONObject session = new JSONObject().put("segment", segment);
        if (ride.car != null) {
            session.put("car", ride.car);
        }
        return session;
    }

    private static JSONObject location(double[] lonLat) throws JSONException {
        return new JSONObject().put("longitude", lonLat[0]).put("latitude", lonLat[1]);
    }

    /** The "lon lat" text of the API as two numbers; null when it is not two numbers. */
    private static double[] point(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.trim().split("\\s+");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
