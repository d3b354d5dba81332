// Part of the stand-in for the app's HTTP API server (see ApiStubServer): fueling at a partner
// station during a ride. The server knows the partner stations and their pump columns; a fueling
// started at a column goes from ordered through payment to fueling and ends completed after
// fixed spans of time, or is cancelled by the user. The state is kept per account.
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

    /** The partner stations: name, address, "lon lat" location, pump column ids. */
    private static final String[][] STATIONS = {
            {"Partner station 1", "1 Main street", "37.6173 55.7558", "1", "2", "3"},
            {"Partner station 2", "5 River road", "37.5900 55.7400", "1", "2"},
    };

    /** One fueling of an account. */
    private static final class Fueling {
        final String columnId;
        final JSONObject station;
        final double start;
        String cancelled;

        Fueling(String columnId, JSONObject station, double start) {
            this.columnId = columnId;
            this.station = station;
            this.start = start;
        }

        String status(double now) {
            if (cancelled != null) {
                return cancelled;
            }
            double spent = now - start;
            if (spent < ORDER_SECONDS) {
                return "OrderCreated";
            } else if (spent < ORDER_SECONDS + PAYMENT_SECONDS) {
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
            JSONArray stations = new JSONArray();
            for (String[] station : STATIONS) {
                stations.put(station(station));
            }
            return ApiAnswer.ok(object("map", object("stations", stations)));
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
                        current.put("status", riding ? "ReadyForStart" : "NotInStation");
                        if (riding) {
                            // The station the rider can start at: the one nearest the car.
                            current.put("station", station(nearest(account.ride.car)));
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
                JSONObject station = stationWithColumn(columnId);
                if (station == null) {
                    return ApiAnswer.error(400, "no_column", "No such pump column");
                }
                fuelings.put(account, new Fueling(columnId, station, Ride.now()));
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
                    return ApiAnswer.error(400, "fueling_completed", "The fueling has ended");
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

    private static JSONObject stationWithColumn(String columnId) {
        for (String[] station : STATIONS) {
            for (int i = 3; i < station.length; i++) {
                if (station[i].equals(columnId)) {
                    return station(station);
                }
            }
        }
        return null;
    }

    /** The partner station nearest the car's location (the first one when the car has none). */
    private static String[] nearest(JSONObject car) {
        JSONObject at = car != null ? car.optJSONObject("location") : null;
        String[] best = STATIONS[0];
        if (at == null) {
            return best;
        }
        double bestDistance = Double.MAX_VALUE;
        for (String[] station : STATIONS) {
            String[] lonLat = station[2].split(" ");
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

    private static JSONObject station(String[] station) {
        JSONArray columns = new JSONArray();
        for (int i = 3; i < station.length; i++) {
            columns.put(object("id", station[i]));
        }
        try {
            return new JSONObject().put("name", station[0]).put("address", station[1]).put("location", station[2]).put("columns", columns);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject object(String key, Object value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
