// Part of the stand-in for the app's HTTP API server (see ApiStubServer): offers for a car, booking,
// acceptance, car commands, the rental's states (reservation, acceptance, riding, parking, end),
// tariff switch, pre-orders of a busy car, and the warning landings shown before each step. The
// rental is kept per account (ApiState.Account.ride) and shown in the session answer, so each step
// sees the last one's effect.
package stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

final class BookingApi implements ApiArea {
    /** The server's tariffs, in minor units a minute: riding, parking. */
    private static final long MINUTES_RIDING = 800;
    private static final long MINUTES_PARKING = 300;
    /** A fixed-price ride: per kilometre of the straight line to the destination, at least the minimum. */
    private static final long FIX_PER_KM = 2500;
    private static final long FIX_MINIMUM = 15000;
    /** How long a pre-order waits for a busy car before it fails, in seconds. */
    private static final double FUTURE_WAIT_SECONDS = 30 * 60;

    @Override
    public void register(ApiRoutes routes, ApiState state) {
        routes.post("/api/yandex/offers/create", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            String carNumber = call.query.getOrDefault("car_number", "");
            if (carNumber.isEmpty()) {
                return ApiAnswer.error(400, "no_car", "No car given");
            }
            JSONObject car = new JSONObject().put("id", carNumber).put("number", carNumber);
            // A car of the map is offered as the map shows it (with its location).
            for (JSONObject known : state.cars()) {
                if (carNumber.equals(known.optString("id")) || carNumber.equals(known.optString("number"))) {
                    car = new JSONObject(known.toString());
                }
            }
            JSONArray offers = new JSONArray();
            synchronized (state) {
                offers.put(remember(account, new JSONObject()
                        .put("offer_id", UUID.randomUUID().toString())
                        .put("name", call.query.getOrDefault("offer_name", "Minutes"))
                        .put("type", "standart_offer")
                        .put("switchable", true)
                        .put("car_info", car)
                        .put("user_position", call.query.get("user_position"))
                        .put("prices", new JSONObject().put("riding", MINUTES_RIDING).put("parking", MINUTES_PARKING))));
                double[] from = point(call.query.get("user_position"));
                double[] to = point(call.query.get("user_destination"));
                if (from != null && to != null) {
                    long price = Math.max(FIX_MINIMUM, Math.round(distanceKm(from, to) * FIX_PER_KM));
                    JSONObject fix = new JSONObject()
                            .put("offer_id", UUID.randomUUID().toString())
                            .put("name", "Fix")
                            .put("type", "fix_point")
                            .put("switchable", true)
                            .put("car_info", car)
                            .put("pack_price", price)
                            .put("user_position", call.query.get("user_position"))
                            .put("finish", call.query.get("user_destination"))
                            .put("prices", new JSONObject().put("riding", MINUTES_RIDING).put("parking", MINUTES_PARKING));
                    if (call.query.containsKey("destination_name")) {
                        fix.put("group_name", call.query.get("destination_name"));
                    }
                    offers.put(remember(account, fix));
                } else {
                    // Without a destination the fixed price is only offered: a fake fix-point offer
                    // that makes the app ask for the destination (OfferOrderController.selectOffer).
                    offers.put(remember(account, new JSONObject()
                            .put("offer_id", UUID.randomUUID().toString())
                            .put("name", "Fix")
                            .put("type", "fix_point")
                            .put("is_fake", true)
                            .put("car_info", car)
                            .put("user_position", call.query.get("user_position"))));
                }
            }
            for (int i = 0; i < offers.length(); i++) {
                OfferTerms.putInto(account, call.query.get("account_id"), offers.getJSONObject(i));
            }
            return ApiAnswer.ok(new JSONObject().put("offers", offers).put("cars", new JSONArray().put(car)));
        });

        routes.post("/api/yandex/offers/book", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                JSONObject offer = account.offers.get(call.json().optString("offer_id", ""));
                if (offer == null) {
                    return ApiAnswer.error(400, "offer_not_found", "The offer is gone, ask for a new one");
                }
                if (!account.phoneVerified) {
                    return ApiAnswer.error(400, "phone_not_verified", "Confirm the phone first");
                }
                if (PaymentsApi.paymentRequired(account)) {
                    return PaymentsApi.paymentRequiredAnswer();
                }
                if (account.ride != null && !account.ride.finished || account.futureOffer != null) {
                    return ApiAnswer.error(400, "session_exists", "A rental is already on");
                }
                String carId = offer.getJSONObject("car_info").optString("id");
                if (rideOfCar(state, carId) != null) {
                    // The car is busy: a pre-order that becomes the ride once the car is free.
                    account.futureOffer = offer;
                    account.futureOfferFailed = false;
                    account.futureOfferTagId = UUID.randomUUID().toString();
                    account.futureOfferSince = Ride.now();
                } else {
                    TripsHistoryApi.archive(account);
                    account.ride = new Ride(offer, Ride.now());
                }
                account.offers.remove(offer.getString("offer_id"));
                return session(state, account);
            }
        });

        routes.post("/api/yandex/futures/drop", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                String tagId = call.json().optString("tag_id", null);
                if (account.futureOffer == null || tagId != null && !tagId.equals(account.futureOfferTagId)) {
                    return ApiAnswer.error(400, "no_future", "No such pre-order");
                }
                account.futureOffer = null;
                account.futureOfferFailed = false;
                account.futureOfferTagId = null;
                return session(state, account);
            }
        });

        routes.post("/api/yandex/tag/evolve", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                Ride ride = account.ride;
                if (ride == null || ride.finished) {
                    return ApiAnswer.error(400, "no_session", "No rental");
                }
                String next = call.json().optString("tag_name", "");
                double now = Ride.now();
                switch (ride.state + ">" + next) {
                    case Ride.RESERVATION + ">" + Ride.ACCEPTANCE:
                    case Ride.ACCEPTANCE + ">" + Ride.RIDING:
                    case Ride.RIDING + ">" + Ride.PARKING:
                    case Ride.PARKING + ">" + Ride.RIDING:
                        ride.moveTo(next, now);
                        break;
                    case Ride.RESERVATION + ">" + Ride.RESERVATION:
                    case Ride.ACCEPTANCE + ">" + Ride.RESERVATION:
                        // Before the ride started: the booking is cancelled.
                        ride.end(true, now);
                        break;
                    case Ride.RIDING + ">" + Ride.RESERVATION:
                    case Ride.PARKING + ">" + Ride.RESERVATION:
                        // The ride is charged to the card when it ends; with no card or a debt it can't end.
                        if (PaymentsApi.paymentRequired(account)) {
                            return PaymentsApi.paymentRequiredAnswer();
                        }
                        ride.end(false, now);
                        PaymentsApi.charge(state, account);
                        break;
                    default:
                        return ApiAnswer.error(400, "wrong_transition", "Can't go from " + ride.state + " to " + next);
                }
                return session(state, account);
            }
        });

        routes.post("/api/yandex/car/actualization", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            // Feedback on a finished ride comes to the same endpoint, naming the ride (see FeedbackApi).
            if (FeedbackApi.isFeedback(call.json())) {
                return FeedbackApi.feedback(account, call.json());
            }
            synchronized (state) {
                Ride ride = account.ride;
                if (ride == null || ride.finished || !Ride.ACCEPTANCE.equals(ride.state)) {
                    return ApiAnswer.error(400, "not_in_acceptance", "The car is not being accepted");
                }
                JSONObject body = call.json();
                JSONArray add = Ride.names(body.optJSONArray("add"));
                for (int i = 0; i < add.length(); i++) {
                    JSONObject tag = add.getJSONObject(i);
                    String name = tag.optString("tag_name");
                    if ("car_state_by_user".equals(name)) {
                        ride.carStateByUser = tag.optString("info", null);
                    } else {
                        ride.absentTags.add(name);
                    }
                }
                JSONObject remove = body.optJSONObject("remove");
                JSONArray names = Ride.names(remove != null ? remove.optJSONArray("names") : null);
                for (int i = 0; i < names.length(); i++) {
                    ride.absentTags.remove(names.getString(i));
                }
                return session(state, account);
            }
        });

        routes.post("/api/yandex/car/control", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                Ride ride = account.ride;
                if (ride == null || ride.finished) {
                    return ApiAnswer.error(400, "no_session", "No rental");
                }
                String action = call.json().optString("action", "");
                switch (action) {
                    case "blinker-flush":
                        break;
                    case "start-heating":
                        // From now on the car reports its heating in its telematics (Car.isHeating).
                        if (ride.car != null) {
                            JSONObject telematics = ride.car.optJSONObject("telematics");
                            if (telematics == null) {
                                telematics = new JSONObject();
                                ride.car.put("telematics", telematics);
                            }
                            telematics.put("is_heating", true);
                        }
                        break;
                    case "link":
                    case "unlink":
                        // The car's telematics are reached only once the car is the user's.
                        if (Ride.RESERVATION.equals(ride.state)) {
                            return ApiAnswer.error(400, "not_allowed", "Open the car first");
                        }
                        break;
                    default:
                        return ApiAnswer.error(400, "unknown_action", "Unknown action " + action);
                }
                ride.lastCarAction = action;
                return ApiAnswer.ok();
            }
        });

        routes.post("/api/yandex/offers/switch", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                Ride ride = account.ride;
                if (ride == null || ride.finished || !(Ride.RIDING.equals(ride.state) || Ride.PARKING.equals(ride.state))) {
                    return ApiAnswer.error(400, "no_ride", "No ride to switch");
                }
                JSONObject offer = account.offers.get(call.query.getOrDefault("offer_id", ""));
                if (offer == null || !offer.optBoolean("switchable", false)) {
                    return ApiAnswer.error(400, "offer_not_found", "The offer can't be switched to");
                }
                String carId = offer.getJSONObject("car_info").optString("id");
                if (ride.car == null || !carId.equals(ride.car.optString("id"))) {
                    return ApiAnswer.error(400, "other_car", "The offer is for another car");
                }
                // The time so far is billed at the old tariff.
                ride.moveTo(ride.state, Ride.now());
                long billed = ride.totalPrice(Ride.now());
                ride.ridingSeconds = 0;
                ride.parkingSeconds = 0;
                ride.offer = new JSONObject(offer.toString()).put("billed_before_switch", billed);
                account.offers.remove(offer.getString("offer_id"));
                return session(state, account);
            }
        });

        routes.get("/user_app/warnings/get", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            synchronized (state) {
                JSONArray pending = new JSONArray();
                JSONArray all = Ride.names(account.warnings.get(call.query.getOrDefault("event", "")));
                for (int i = 0; i < all.length(); i++) {
                    JSONObject landing = all.getJSONObject(i);
                    if (!account.acceptedLandings.contains(landing.optString("id"))) {
                        pending.put(landing);
                    }
                }
                return ApiAnswer.ok(new JSONObject().put("landings", pending));
            }
        });

        routes.post("/api/yandex/landing/accept", call -> {
            ApiState.Account account = state.account(call.sessionKey);
            if (account == null) {
                return ApiAnswer.error(401, "unauthorized", "no session key");
            }
            JSONArray landings = Ride.names(call.json().optJSONArray("landings"));
            synchronized (state) {
                for (int i = 0; i < landings.length(); i++) {
                    String id = landings.getJSONObject(i).optString("id", "");
                    if (!id.isEmpty()) {
                        account.acceptedLandings.add(id);
                    }
                }
            }
            return ApiAnswer.ok();
        });
    }

    /**
     * A pre-order becomes the account's ride once no one else rides its car; it fails when the
     * car stayed busy longer than the wait.
     */
    static void settleFuture(ApiState state, ApiState.Account account) {
        synchronized (state) {
            if (account.futureOffer == null || account.futureOfferFailed) {
                return;
            }
            String carId = account.futureOffer.optJSONObject("car_info").optString("id");
            if (rideOfCar(state, carId) == null) {
                TripsHistoryApi.archive(account);
                account.ride = new Ride(account.futureOffer, Ride.now());
                account.futureOffer = null;
                account.futureOfferTagId = null;
            } else if (Ride.now() - account.futureOfferSince > FUTURE_WAIT_SECONDS) {
                account.futureOfferFailed = true;
            }
        }
    }

    private static ApiState.Account rideOfCar(ApiState state, String carId) {
        for (ApiState.Account other : state.accounts()) {
            Ride ride = other.ride;
            if (ride != null && !ride.finished && ride.car != null && carId.equals(ride.car.optString("id"))) {
                return other;
            }
        }
        return null;
    }

    private static JSONObject remember(ApiState.Account account, JSONObject offer) throws JSONException {
        account.offers.put(offer.getString("offer_id"), offer);
        return offer;
    }

    private static ApiAnswer session(ApiState state, ApiState.Account account) throws JSONException {
        return ApiAnswer.ok(SessionApi.session(state, account));
    }

    /** A "lon lat" point of the API's parameters, or null. */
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

    /** The great-circle distance between two "lon lat" points. */
    private static double distanceKm(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[1]);
        double lat2 = Math.toRadians(to[1]);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to[0] - from[0]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
