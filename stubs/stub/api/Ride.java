// Part of the stand-in for the app's HTTP API server (see ApiStubServer): one account's rental, from
// booking to its end, as the server keeps it. The session answer (SessionApi) shows it in the
// "segment" the app reads its state from; the booking area (BookingApi) moves it on.
package stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class Ride {
    public static final String RESERVATION = "old_state_reservation";
    public static final String ACCEPTANCE = "old_state_acceptance";
    public static final String RIDING = "old_state_riding";
    public static final String PARKING = "old_state_parking";

    /** Free waiting time of a reservation, in seconds. */
    static final double FREE_RESERVATION_SECONDS = 20 * 60;

    public final String sessionId = UUID.randomUUID().toString();
    public final double start;
    public JSONObject offer;
    public final JSONObject car;
    /** The state the car is in, one of the keys above. */
    public String state = RESERVATION;
    /** When the current state began, in seconds. */
    public double stateSince;
    public double ridingSeconds;
    public double parkingSeconds;
    public boolean finished;
    public boolean cancelled;
    public Double finish;
    /** What the user reported missing at acceptance (absent_* tags), and the car's state by the user. */
    public final Set<String> absentTags = new LinkedHashSet<>();
    public String carStateByUser;
    /** The last command the car was sent (car/control), or null. */
    public String lastCarAction;

    Ride(JSONObject offer, double now) {
        this.offer = offer;
        this.car = offer.optJSONObject("car_info");
        this.start = now;
        this.stateSince = now;
    }

    /** What happened before: a ride of the offer that began at start, was driven for ridingSeconds and ended; it goes to the account's history. */
    public static Ride past(ApiState.Account account, JSONObject offer, double start, double ridingSeconds) {
        Ride ride = new Ride(offer, start);
        ride.moveTo(RIDING, start);
        ride.moveTo(PARKING, start + ridingSeconds);
        ride.end(false, start + ridingSeconds);
        account.pastRides.add(ride);
        return ride;
    }

    static double now() {
        return System.currentTimeMillis() / 1000.0;
    }

    /** Ends the time spent in the current state and moves to the next one. */
    void moveTo(String next, double now) {
        double spent = Math.max(0, now - stateSince);
        if (RIDING.equals(state)) {
            ridingSeconds += spent;
        } else if (PARKING.equals(state)) {
            parkingSeconds += spent;
        }
        state = next;
        stateSince = now;
    }

    void end(boolean cancel, double now) {
        moveTo(RESERVATION, now);
        finished = true;
        cancelled = cancel;
        finish = now;
    }

    /** The price so far, in the offer's minor units, from the minutes ridden and parked. */
    long totalPrice(double now) {
        double riding = ridingSeconds + (!finished && RIDING.equals(state) ? Math.max(0, now - stateSince) : 0);
        double parking = parkingSeconds + (!finished && PARKING.equals(state) ? Math.max(0, now - stateSince) : 0);
        JSONObject prices = offer.optJSONObject("prices");
        long ridingPrice = prices != null ? prices.optLong("riding_discounted", prices.optLong("riding")) : 0;
        long parkingPrice = prices != null ? prices.optLong("parking_discounted", prices.optLong("parking")) : 0;
        // What was billed at the tariff the ride had before a switch (offers/switch).
        long before = offer.optLong("billed_before_switch", 0);
        long packPrice = offer.optLong("pack_price", -1);
        if (packPrice >= 0) {
            return before + packPrice;
        }
        return before + (long) Math.ceil(riding / 60) * ridingPrice + (long) Math.ceil(parking / 60) * parkingPrice;
    }

    /** The seconds ridden (or parked) so far. */
    double seconds(String which, double now) {
        double spent = !finished && which.equals(state) ? Math.max(0, now - stateSince) : 0;
        return (RIDING.equals(which) ? ridingSeconds : parkingSeconds) + spent;
    }

    /** The bill so far: the tariff, the minutes ridden and parked at its prices (or its fixed price), what was billed before a switch, the total. */
    JSONArray bill(double now) throws JSONException {
        JSONArray bill = new JSONArray().put(new JSONObject().put("type", "tariff").put("title", offer.optString("name", "")));
        long before = offer.optLong("billed_before_switch", 0);
        if (before > 0) {
            bill.put(new JSONObject().put("title", "Before the switch").put("cost", before));
        }
        JSONObject prices = offer.optJSONObject("prices");
        if (offer.has("pack_price")) {
            bill.put(new JSONObject().put("title", "Fixed price").put("cost", offer.optLong("pack_price")));
        } else if (prices != null) {
            for (String which : new String[] {RIDING, PARKING}) {
                String name = RIDING.equals(which) ? "riding" : "parking";
                long minutes = (long) Math.ceil(seconds(which, now) / 60);
                bill.put(new JSONObject().put("title", RIDING.equals(which) ? "Riding" : "Parking").put("details", minutes + " min")
                        .put("cost", minutes * prices.optLong(name + "_discounted", prices.optLong(name))));
            }
        }
        return bill.put(new JSONObject().put("type", "total").put("title", "Total").put("cost", totalPrice(now)));
    }

    /** The segment of the session answer. */
    JSONObject segment(double now) throws JSONException {
        double freeTime = RESERVATION.equals(state) && !finished ? Math.max(0, FREE_RESERVATION_SECONDS - (now - start)) : 0;
        long total = totalPrice(now);
        JSONObject specials = new JSONObject()
                .put("current_offer", offer)
                .put("free_time", freeTime)
                .put("total_price", total)
                .put("total_price_hr", String.format(java.util.Locale.ROOT, "%d.%02d", total / 100, total % 100))
                .put("is_cancelled", cancelled)
                .put("durations_by_tags", new JSONObject().put(RIDING, Math.floor(seconds(RIDING, now))))
                .put("bill", bill(now));
        JSONObject meta = new JSONObject()
                .put("finished", finished)
                .put("session_id", sessionId)
                .put("start", seconds(start));
        if (finish != null) {
            meta.put("finish", seconds(finish));
        }
        JSONObject segment = new JSONObject()
                .put("session_id", sessionId)
                .put("start", seconds(start))
                .put("meta", meta)
                .put("session", new JSONObject().put("current_performing", state).put("specials", specials));
        if (finish != null) {
            segment.put("finish", seconds(finish));
        }
        return segment;
    }

    /** Puts the rental of the account into its session answer. */
    static void putInto(ApiState.Account account, JSONObject session) throws JSONException {
        double now = now();
        Ride ride = account.ride;
        if (ride != null) {
            if (ride.car != null) {
                session.put("car", ride.car);
            }
            // A finished ride shows where it went, as the trip history does (TripsHistoryApi).
            session.put("segment", ride.finished ? TripsHistoryApi.session(ride).getJSONObject("segment") : ride.segment(now));
        }
        if (account.futureOffer != null) {
            // The car of a pre-order is the session's car while it waits.
            session.put("car", account.futureOffer.optJSONObject("car_info"));
            session.put("futures_offer", account.futureOffer)
                    .put("futures_offer_failed", account.futureOfferFailed)
                    .put("futures_offer_tag_id", account.futureOfferTagId);
        }
    }

    /**
     * A time in seconds as a plain decimal: org.json writes a double this large as 1.7E9, which the
     * app's JSON reader does not take.
     */
    static java.math.BigDecimal seconds(double time) {
        return java.math.BigDecimal.valueOf(Math.round(time * 1000), 3);
    }

    static JSONArray names(JSONArray array) {
        return array != null ? array : new JSONArray();
    }
}
