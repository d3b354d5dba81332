// Part of the stand-in for the app's HTTP API server (see ApiStubServer): chat reset, the
// passport key of the car's head unit and the new-device confirmation.
package stub.api;

import org.json.JSONObject;

final class DeviceApi implements ApiArea {
    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.post("/support_api/chat/reset", call ->
                state.account(call.sessionKey) == null ? ApiAnswer.error(401, "unauthorized", "no session key") : ApiAnswer.ok());
        // The pass code of the current ride's car: none without such a ride; the head unit stays
        // not authorized, as nothing here authorizes it.
        routes.get("/api/yandex/passport_key", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                if (account.ride == null || account.ride.finished || account.ride.car == null) {
                    return ApiAnswer.error(404, "no_car", "No car");
                }
                try {
                    return ApiAnswer.ok(new JSONObject().put("value", account.ride.sessionId).put("status", "not_authorized"));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // New-device confirmation: submit sends a fresh code to the user's phone, commit checks it.
        routes.post("/user_app/verification/new_device/submit", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                account.deviceCode = state.newCode();
                account.deviceStatus = "Verification";
            }
            return ApiAnswer.ok();
        });
        routes.post("/user_app/verification/new_device/commit", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String code = call.query.getOrDefault("code", call.json().optString("code", ""));
            synchronized (state) {
                if (account.deviceCode == null || !account.deviceCode.equals(code)) {
                    return ApiAnswer.error(400, "wrong_code", "Wrong code");
                }
                account.deviceCode = null;
                account.deviceStatus = "Ok";
            }
            return ApiAnswer.ok();
        });
    }
}
