// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the user's current
// session, built from the account the session key names.
package stub.api;

import org.json.JSONException;
import org.json.JSONObject;

final class SessionApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.get("/user_app/sessions/current", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            BookingApi.settleFuture(state, account);
            return ApiAnswer.ok(session(state, account));
        });
        // the push token of the device
        routes.post("/drive/v1/user/session/", call ->
                state.account(call.sessionKey) == null ? ApiAnswer.error(401, "unauthorized", "no session key") : ApiAnswer.ok());
    }

    /** The session with the car models the server knows, which the app links its cars to. */
    static JSONObject session(ApiState state, ApiState.Account account) throws JSONException {
        JSONObject session = session(account).put("models", new JSONObject(state.models));
        // The ride's mileage: what the car's odometer (telematics.mileage) has run since the booking.
        Ride ride = account.ride;
        JSONObject booked = ride != null && !ride.finished && ride.car != null ? ride.car.optJSONObject("telematics") : null;
        for (JSONObject car : state.cars()) {
            JSONObject now = car.optJSONObject("telematics");
            if (booked != null && now != null && booked.has("mileage") && car.optString("id").equals(ride.car.optString("id"))) {
                session.put("device_diff", new JSONObject().put("mileage", now.optDouble("mileage") - booked.optDouble("mileage")));
            }
        }
        // The session's "sf": the car properties the server knows whose index the session car's "sf" lists
        // (remote_condition among them gives the ride panel its heating button).
        JSONObject car = session.optJSONObject("car");
        org.json.JSONArray features = car != null ? car.optJSONArray("sf") : null;
        org.json.JSONArray actions = new org.json.JSONArray();
        for (JSONObject property : new java.util.ArrayList<>(state.carProperties)) {
            for (int i = 0; features != null && i < features.length(); i++) {
                if (features.optInt(i, -1) == property.optInt("index", -2)) {
                    actions.put(property);
                }
            }
        }
        // A rental on the way can fuel at the partner stations, if the server has any (see FuelingApi).
        boolean renting = account.ride != null && !account.ride.finished;
        return session.put("sf", actions).put("fueling_ability", renting && !state.stations().isEmpty());
    }

    static JSONObject session(ApiState.Account account) throws JSONException {
        JSONObject phone = new JSONObject().put("verified", account.phoneVerified);
        if (account.phone != null) {
            phone.put("number", account.phone);
        }
        JSONObject email = new JSONObject().put("verified", account.emailVerified);
        if (account.email != null) {
            email.put("address", account.email);
        }
        JSONObject details = new JSONObject().put("setup", new JSONObject().put("phone", phone).put("email", email))
                .put("username", account.login);
        if (account.firstName != null) {
            details.put("first_name", account.firstName);
        }
        if (account.lastName != null) {
            details.put("last_name", account.lastName);
        }
        JSONObject user = new JSONObject().put("details", details).put("user_id", account.userId);
        JSONObject scanner = RadarApi.scanner(account);
        if (scanner != null) {
            user.put("scanner", scanner);
        }
        JSONObject chat = ChatApi.chatToShow(account);
        if (chat != null) {
            user.put("show_chat", chat);
        }
        JSONObject session = new JSONObject()
                .put("user", user)
                .put("device_status", account.deviceStatus)
                .put("server_time", System.currentTimeMillis() / 1000);
        if (account.flags.length() > 0) {
            session.put("flags", account.flags);
        }
        Ride.putInto(account, session);
        FeedbackApi.putInto(account, session);
        PaymentsApi.putInto(account, session.getJSONObject("user"));
        return session;
    }
}
