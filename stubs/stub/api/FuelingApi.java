// Part of the stand-in for the app's HTTP API server (see ApiStubServer): fueling at a partner
// station during a ride. The partner stations and their pump columns are the server's
// (ApiState.stations, none unless a test adds them); a fueling started at a column goes from ordered
// to payment, stays there unless the server's payments succeed (ApiState.setPaymentsSucceed, which
// only a test's own call sets), then goes to fueling and ends completed after fixed spans of time,
// or is cancelled by the user (a cancel after it completed closes it). The state is kept per account.
package stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class FuelingApi implements ApiArea {
    /** How long each step of a fueling lasts, in seconds: order, payment, fueling. */
    private static final double ORDER_SECONDS = 2;
    private static final double PAYMENT_SECONDS = 2;
    private static final double FUELING_SECONDS = 6;

    /** One fueling of an account. */
    private static final class Fueling {
        final String columnId;
        final JSONObject station;
        final double start;
        /** Whether the payment for the fueling went through. */
        final boolean paid;
        String cancelled;

        Fueling(String columnId, JSONObject station, double start, boolean paid) {
            this.columnId = columnId;
            this.station = station;
            this.start = start;
            this.paid = paid;
        }

        String status(double now) {
            if (cancelled != null) {
                return cancelled;
            }
            double spent = now - start;
            if (spent < ORDER_SECONDS) {
                return "OrderCreated";
            } else if (spent < ORDER_SECONDS + PAYMENT_SECONDS || !paid) {
                return "PaymentInProgress";
            } else if (spent < ORDER_SECONDS + PAYMENT_SECONDS + FUELING_SECONDS) {
                return "Fueling";
            }
            return "Completed";
        }
    }

    private final Map<ApiState.Account, Fueling> fuelings = new HashMap<>();

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.get("/user_app/fueling/map", call -> {
            if (state.account(call.sessionKey) == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            return ApiAnswer.ok(object("map", object("stations", new JSONArray(state.stations()))));
        });

        routes.get("/user_app/fueling/info", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                Fueling fueling = fuelings.get(account);
                JSONObject current = new JSONObject();
                try {
                    if (fueling == null) {
                        // No fueling yet: a rider can start one, anyone else is not at a station.
                        boolean riding = account.ride != null && !account.ride.finished;
                        // The station the rider can start at: the one nearest the car.
                        JSONObject nearest = riding ? nearest(state, account.ride.car) : null;
                        current.put("status", nearest != null ? "ReadyForStart" : "NotInStation");
                        if (nearest != null) {
                            current.put("station", nearest);
                        }
                    } else {
                        String status = fueling.status(Ride.now());
                        current.put("status", status)
                                .put("station", fueling.station)
                                .put("description", fueling.station.optString("name"))
                                .put("fueling_message", message(status, fueling.columnId))
                                .put("status_info", "Column " + fueling.columnId);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return ApiAnswer.ok(object("current_state", current));
            }
        });

        routes.get("/user_app/fueling/start", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String columnId = call.query.getOrDefault("column_id", "");
            synchronized (state) {
                if (account.ride == null || account.ride.finished) {
                    return ApiAnswer.error(400, "no_ride", "Fueling is open during a ride only");
                }
                Fueling running = fuelings.get(account);
                if (running != null && running.cancelled == null && !"Completed".equals(running.status(Ride.now()))) {
                    return ApiAnswer.error(400, "fueling_in_progress", "A fueling is already under way");
                }
                JSONObject station = stationWithColumn(state, columnId);
                if (station == null) {
                    return ApiAnswer.error(400, "no_column", "No such pump column");
                }
                fuelings.put(account, new Fueling(columnId, station, Ride.now(), state.paymentsSucceed()));
                return ApiAnswer.ok();
            }
        });

        routes.get("/user_app/fueling/cancel", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                Fueling fueling = fuelings.get(account);
                if (fueling == null || fueling.cancelled != null) {
                    return ApiAnswer.error(400, "no_fueling", "No fueling to cancel");
                }
                if ("Completed".equals(fueling.status(Ride.now()))) {
                    // The user leaves a fueling that has ended: it is closed, and a new one can start.
                    fuelings.remove(account);
                    return ApiAnswer.ok();
                }
                fueling.cancelled = "USER_CANCEL".equals(call.query.get("reason")) ? "UserCanceled" : "StationCanceled";
                return ApiAnswer.ok();
            }
        });
    }

    private static String message(String status, String columnId) {
        switch (status) {
            case "Completed":
                return "Fueling at column " + columnId + " is done";
            case "UserCanceled":
            case "StationCanceled":
                return "Fueling was cancelled";
            default:
                return "Fueling at column " + columnId;
        }
    }

    private static JSONObject stationWithColumn(ApiState state, String columnId) {
        for (JSONObject station : state.stations()) {
            JSONArray columns = station.optJSONArray("columns");
            for (int i = 0; columns != null && i < columns.length(); i++) {
                if (columns.optJSONObject(i).optString("id").equals(columnId)) {
                    return station;
                }
            }
        }
        return null;
    }

    /** The partner station nearest the car's location (the first one when the car has none); null when there is none. */
    private static JSONObject nearest(ApiState state, JSONObject car) {
        java.util.List<JSONObject> stations = state.stations();
        JSONObject at = car != null ? car.optJSONObject("location") : null;
        JSONObject best = stations.isEmpty() ? null : stations.get(0);
        if (at == null) {
            return best;
        }
        double bestDistance = Double.MAX_VALUE;
        for (JSONObject station : stations) {
            String[] lonLat = station.optString("location").split(" ");
            double dLon = Double.parseDouble(lonLat[0]) - at.optDouble("lon");
            double dLat = Double.parseDouble(lonLat[1]) - at.optDouble("lat");
            double distance = dLon * dLon + dLat * dLat;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = station;
            }
        }
        return best;
    }

    private static JSONObject object(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
