// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the cars of the map
// (/car/list), from the cars the server keeps in ApiState, with their clusters, models and
// properties; "cluster" asks for the cars of one cluster. A "limit" query caps the list. The answer
// is plain JSON (no SecretVersion header, which the app's decryptor passes on).
package stub.api;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class CarsApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        ApiRoutes.Handler list = call -> {
            List<JSONObject> cars = state.cars();
            // The map asks for the cars of its visible box, two corners as "lon lat" (either pair of opposite corners).
            double[] a = corner(call.query.get("top_left"));
            double[] b = corner(call.query.get("bottom_right"));
            String cluster = call.query.get("cluster");
            if (cluster != null) {
                // The cars of one cluster (its sheet asks by the cluster's id).
                List<JSONObject> inCluster = new java.util.ArrayList<>();
                for (JSONObject car : cars) {
                    if (car.has("cluster") && cluster.equals(car.optString("cluster"))) {
                        inCluster.add(car);
                    }
                }
                cars = inCluster;
            } else if (a != null && b != null) {
                List<JSONObject> inBox = new java.util.ArrayList<>();
                for (JSONObject car : cars) {
                    JSONObject location = car.optJSONObject("location");
                    if (location != null && between(location.optDouble("lon"), a[0], b[0]) && between(location.optDouble("lat"), a[1], b[1])) {
                        inBox.add(car);
                    }
                }
                cars = inBox;
            }
            int limit = cars.size();
            String limitText = call.query.get("limit");
            if (limitText != null) {
                try {
                    limit = Math.min(limit, Math.max(0, Integer.parseInt(limitText.trim())));
                } catch (NumberFormatException e) {
                    return ApiAnswer.error(400, "bad_limit", "limit is not a number: " + limitText);
                }
            }
            JSONArray answerCars = new JSONArray();
            for (JSONObject car : cars.subList(0, limit)) {
                answerCars.put(car);
            }
            JSONObject body = new JSONObject()
                    .put("cars", answerCars)
                    .put("clusters", cluster != null ? new JSONArray() : clusters(state, cars))
                    .put("filters", new JSONArray(new java.util.ArrayList<>(state.carFilters)))
                    .put("models", models(state, cars))
                    .put("sf", properties(state, cars));
            return ApiAnswer.ok(body);
        };
        routes.get("/car/list", list);
        // The path the app's map asks (AppPrefs' API prefix + /car/list, see CoreService.fetchCars).
        routes.get("/user_app/car/list", list);
        // The demo mode's list (the path the app's debug rewriter sends the car list to): the same cars under
        // options.user_app_car_list, as app.demomode.UserCarListSelector reads them, for a user without an account.
        routes.get("/api/fake/static/list", call -> {
            ApiAnswer answer = list.handle(call);
            return answer.code != 200 ? answer
                    : ApiAnswer.ok(new JSONObject().put("options", new JSONObject().put("user_app_car_list", new JSONObject(answer.body))));
        });
    }

    /**
     * The clusters of the cars: each with its cars' count, the count of each filter they have, their mean location as
     * its center ("lon lat"), and the title and message the server keeps for it.
     */
    private static JSONArray clusters(ApiState state, List<JSONObject> cars) throws org.json.JSONException {
        java.util.Map<Integer, List<JSONObject>> byCluster = new java.util.TreeMap<>();
        for (JSONObject car : cars) {
            if (car.has("cluster") && state.clusters.containsKey(car.optInt("cluster"))) {
                byCluster.computeIfAbsent(car.optInt("cluster"), id -> new java.util.ArrayList<>()).add(car);
            }
        }
        JSONArray clusters = new JSONArray();
        for (java.util.Map.Entry<Integer, List<JSONObject>> entry : byCluster.entrySet()) {
            double lat = 0;
            double lon = 0;
            java.util.Map<Long, Integer> filters = new java.util.TreeMap<>();
            for (JSONObject car : entry.getValue()) {
                lat += car.getJSONObject("location").optDouble("lat") / entry.getValue().size();
                lon += car.getJSONObject("location").optDouble("lon") / entry.getValue().size();
                JSONArray carFilters = car.optJSONArray("filters");
                for (int i = 0; carFilters != null && i < carFilters.length(); i++) {
                    filters.merge(carFilters.getLong(i), 1, Integer::sum);
                }
            }
            JSONArray filterCounts = new JSONArray();
            for (java.util.Map.Entry<Long, Integer> filter : filters.entrySet()) {
                filterCounts.put(new JSONObject().put("id", filter.getKey()).put("count", filter.getValue()));
            }
            JSONObject known = state.clusters.get(entry.getKey());
            clusters.put(new JSONObject()
                    .put("id", entry.getKey())
                    .put("count", entry.getValue().size())
                    .put("center", lon + " " + lat)
                    .put("title", known.optString("title", null))
                    .put("message", known.optString("message", null))
                    .put("filters", filterCounts));
        }
        return clusters;
    }

    /** The models of the cars (by their model_id), as the server knows them. */
    private static JSONObject models(ApiState state, List<JSONObject> cars) throws org.json.JSONException {
        JSONObject models = new JSONObject();
        for (JSONObject car : cars) {
            JSONObject model = state.models.get(car.optString("model_id"));
            if (model != null) {
                models.put(car.optString("model_id"), model);
            }
        }
        return models;
    }

    /** The properties that the cars' "sf" name by index. */
    private static JSONArray properties(ApiState state, List<JSONObject> cars) {
        java.util.Set<Integer> used = new java.util.HashSet<>();
        for (JSONObject car : cars) {
            JSONArray features = car.optJSONArray("sf");
            for (int i = 0; features != null && i < features.length(); i++) {
                used.add(features.optInt(i));
            }
        }
        JSONArray properties = new JSONArray();
        synchronized (state.carProperties) {
            for (JSONObject property : state.carProperties) {
                if (used.contains(property.optInt("index"))) {
                    properties.put(property);
                }
            }
        }
        return properties;
    }

    /** A corner "lon lat", or null when absent or unreadable. */
    private static double[] corner(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("\\s+");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean between(double value, double one, double other) {
        return value >= Math.min(one, other) && value <= Math.max(one, other);
    }
}
