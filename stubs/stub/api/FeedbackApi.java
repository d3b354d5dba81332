// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the feedback after a trip
// (the tags chosen for a finished ride, sent to /api/yandex/car/actualization with the ride's
// session_id; BookingApi hands such calls here) and the feedback photos (/api/yandex/trace/photo/upload).
// What each account sent is kept in memory; the answers are built from it.
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class FeedbackApi implements ApiArea {
    /** What one account sent: the tags by ride session id, and the photos by object id, then photo id. */
    static final class Sent {
        final Map<String, List<String>> tags = new LinkedHashMap<>();
        final Map<String, Map<String, byte[]>> photos = new LinkedHashMap<>();
    }

    private static final Map<ApiState.Account, Sent> SENT = new WeakHashMap<>();

    static synchronized Sent sent(ApiState.Account account) {
        return SENT.computeIfAbsent(account, a -> new Sent());
    }

    /** Whether a body sent to the actualization endpoint is feedback on a ride (it names the ride). */
    static boolean isFeedback(JSONObject body) {
        return body.has("session_id");
    }

    /**
     * Records the tags of "add" for the ride the body names. The ride must be one of the account's
     * finished rides; the answer thanks for the tags, or has no notification when none came.
     */
    static ApiAnswer feedback(ApiState.Account account, JSONObject body) {
        String sessionId = body.optString("session_id");
        boolean known = false;
        for (Ride ride : account.pastRides) {
            known |= ride.sessionId.equals(sessionId);
        }
        if (account.ride != null && account.ride.finished && account.ride.sessionId.equals(sessionId)) {
            known = true;
        }
        if (!known) {
            return ApiAnswer.error(404, "session_not_found", "No finished ride " + sessionId);
        }
        JSONArray add = body.optJSONArray("add");
        List<String> tags = new ArrayList<>();
        for (int i = 0; add != null && i < add.length(); i++) {
            JSONObject tag = add.optJSONObject(i);
            String name = tag != null ? tag.optString("tag", "") : "";
            if (!name.isEmpty()) {
                tags.add(name);
            }
        }
        synchronized (FeedbackApi.class) {
            sent(account).tags.computeIfAbsent(sessionId, s -> new ArrayList<>()).addAll(tags);
        }
        JSONObject answer = new JSONObject();
        if (!tags.isEmpty()) {
            try {
                answer.put("notification", new JSONObject()
                        .put("message", "Thank you for your feedback")
                        .put("submessage", tags.size() == 1 ? "1 remark sent" : tags.size() + " remarks sent")
                        .put("button", "OK"));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return ApiAnswer.ok(answer);
    }

    /**
     * The account's finished ride asks for feedback until it came: the session names the feedback set of the account's
     * feedback options (the first type they list, options.feedbacks[].type).
     */
    static void putInto(ApiState.Account account, JSONObject session) throws org.json.JSONException {
        Ride ride = account.ride;
        JSONArray options = account.options.optJSONArray("feedbacks");
        synchronized (FeedbackApi.class) {
            if (ride == null || !ride.finished || ride.cancelled || options == null || sent(account).tags.containsKey(ride.sessionId)) {
                return;
            }
        }
        for (int i = 0; i < options.length(); i++) {
            JSONArray types = options.getJSONObject(i).optJSONArray("type");
            if (types != null && types.length() > 0) {
                session.put("feedback", new JSONObject().put("set_id", types.getString(0)));
                return;
            }
        }
    }

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.post("/api/yandex/trace/photo/upload", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String objectId = call.query.get("object_id");
            String photoId = call.query.get("photo_id");
            if (objectId == null || photoId == null || call.bytes.length == 0) {
                return ApiAnswer.error(400, "bad_request", "object_id, photo_id and the image are needed");
            }
            synchronized (FeedbackApi.class) {
                sent(account).photos.computeIfAbsent(objectId, o -> new LinkedHashMap<>()).put(photoId, call.bytes);
            }
            return ApiAnswer.ok();
        });
    }
}
