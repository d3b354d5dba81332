// Part of the stand-in for the app's HTTP API server (see ApiStubServer): the accounts it knows,
// in memory, keyed by session key. A key seen for the first time gets a new account with nothing
// verified, as a first sign-in does.
package stub.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class ApiState {
    public static final class Account {
        public String phone;
        public boolean phoneVerified;
        /** The code last sent to the phone, or null. */
        public String phoneCode;
        public String email;
        public boolean emailVerified;
        /** "Ok", "New" or "Verification" (Session.isNew, isVerification). */
        public String deviceStatus = "Ok";
        public String deviceCode;
        public String firstName;
        public String lastName;
        /** The app options the settings list answers with (see SettingsApi); empty until set. */
        public final org.json.JSONObject options = new org.json.JSONObject();
        /** The rental, from booking to its end (see Ride and BookingApi); null before the first booking. */
        public Ride ride;
        /** The offers made to this account, by offer id (offers/create); the server thread writes it while a test reads it. */
        public final Map<String, org.json.JSONObject> offers = new java.util.concurrent.ConcurrentHashMap<>();
        /** A booking of a car that is still busy: it becomes the ride once the car is free. */
        public org.json.JSONObject futureOffer;
        public boolean futureOfferFailed;
        public String futureOfferTagId;
        public double futureOfferSince;
        /** The warning landings the server has for this account, by event (warnings/get). */
        public final Map<String, org.json.JSONArray> warnings = new HashMap<>();
        /** The ids of the landings the user has accepted (landing/accept). */
        public final java.util.Set<String> acceptedLandings = new java.util.HashSet<>();
        /** The rides before the current one, oldest first (see TripsHistoryApi). */
        public final java.util.List<Ride> pastRides = new java.util.ArrayList<>();
        /** The card the user pays with (api/yandex/card), or null; see PaymentsApi. */
        public String paymethodId;
        /** The session ids of the rides whose price has been charged. */
        public final java.util.Set<String> paidSessions = new java.util.HashSet<>();
        /** The fines the account has been given, in the shape of the fines list; none unless a test adds them. */
        public final org.json.JSONArray fines = new org.json.JSONArray();
        /** The account's chats by chat id (see ChatApi); the registration chat only once it was reset. */
        public final Map<String, ChatApi.Chat> chats = new java.util.LinkedHashMap<>();
        /** The videos of the registration documents, by document type (registration/bv). */
        public final Map<String, byte[]> documentVideos = new HashMap<>();
        /** The promo codes the user has activated, as promo/discounts lists them (see PromoApi). */
        public final org.json.JSONArray promocodes = new org.json.JSONArray();
        /** The user's discounts, promo cards and bonuses, as promo/discounts lists them. */
        public final org.json.JSONArray discounts = new org.json.JSONArray();
        public final org.json.JSONArray promoCards = new org.json.JSONArray();
        public final org.json.JSONArray promoBonuses = new org.json.JSONArray();
        public double bonusAmount;
        /** The drive card linked to the account, or null (see MitetixApi); its balance. */
        public String mitetixCard;
        public int mitetixBalance;
        /** The session's feature flags for this account (enable_new_support_chat ...), as the session shows them; none unless set. */
        public final org.json.JSONObject flags = new org.json.JSONObject();
        /** The radar the user has started (see RadarApi), as the session shows it; null when none runs. */
        public org.json.JSONObject scanner;
        /** The user's id (the session's user_id), given when the account is made. */
        public String userId;
        /** The user's sign-in login (the session's username), given when the account is made. */
        public String login;
        /** The accounts the user may pay from besides the card (a company's, a wallet): id, name, balance in minor units; none unless set. */
        public final org.json.JSONArray billingAccounts = new org.json.JSONArray();
        /** The discounts the user's offers get: id, title, description, discount (a fraction of the price), small_icon; none unless set. */
        public final org.json.JSONArray offerDiscounts = new org.json.JSONArray();
    }

    /** Whether charging a card succeeds; payments answer unpaid unless a test's own call sets this. */
    private volatile boolean paymentsSucceed;

    public void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    public boolean paymentsSucceed() {
        return paymentsSucceed;
    }

    private final Map<String, Account> accounts = new HashMap<>();
    /** The promo codes the server accepts, by code: the promo code entry each one gives (see PromoApi). */
    public final Map<String, org.json.JSONObject> promoCodes = new HashMap<>();
    private final Random random = new Random();

    /** The account of the key, made on first use; null without a key. */
    public synchronized Account account(String sessionKey) {
        if (sessionKey == null) {
            return null;
        }
        Account account = accounts.get(sessionKey);
        if (account == null) {
            account = new Account();
            account.userId = String.valueOf(accounts.size() + 1);
            account.login = "user" + account.userId;
            accounts.put(sessionKey, account);
        }
        return account;
    }

    /** Every account the server knows. */
    public synchronized java.util.List<Account> accounts() {
        return new java.util.ArrayList<>(accounts.values());
    }

    /** A fresh six-digit code: the app's code field (app.location.ui.CodeEntryView) takes six digits. */
    public synchronized String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    /** What the user does outside the app: follows the link of the confirmation mail. */
    public synchronized void confirmEmail(String sessionKey) {
        Account account = account(sessionKey);
        if (account != null && account.email != null) {
            account.emailVerified = true;
        }
    }

    // ---- map zones (AreasApi) ----

    /** A zone of the service's map: where a ride may go (riding), may end (allow) or may not end (deny). */
    public static final class Zone {
        public final String kind;
        /** The zone as the API sends it: id, title, type, coords [[lon, lat] ...], center [lon, lat], area_style, tooltip. */
        public final org.json.JSONObject area;

        public Zone(String kind, org.json.JSONObject area) {
            this.kind = kind;
            this.area = area;
        }
    }

    private final java.util.List<Zone> zones = new java.util.ArrayList<>();

    /** What the service's operators do: add a zone to the map. */
    public synchronized void addZone(Zone zone) {
        zones.add(zone);
    }

    /** Every zone of the map, in the order they were added. */
    public synchronized java.util.List<Zone> zones() {
        return new java.util.ArrayList<>(zones);
    }

    // The cars on the map (the /car/list answer), each a JSON car as the app reads it
    // (id, number, model_id, location {lat, lon, course}, filters, status).
    private final java.util.List<org.json.JSONObject> cars = new java.util.ArrayList<>();

    /** The car models the server knows, by model id (code, name, short_name ...), as the "models" of its answers. */
    public final Map<String, org.json.JSONObject> models = new java.util.concurrent.ConcurrentHashMap<>();

    public synchronized void addCar(org.json.JSONObject car) {
        cars.add(car);
    }

    /** The car filters the car list offers (id, name, text, icon, parent_objects), as the map's filters show them. */
    public final java.util.List<org.json.JSONObject> carFilters = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** Every car of the map, in the order they were added. */
    public synchronized java.util.List<org.json.JSONObject> cars() {
        return new java.util.ArrayList<>(cars);
    }

    /** The places where the server groups the cars standing there (a parking lot ...), by id: title, message; a car is in one when its "cluster" names it. */
    public final Map<Integer, org.json.JSONObject> clusters = new java.util.concurrent.ConcurrentHashMap<>();

    /** The car properties the server describes (index, name, display_name, public_icon, description ...); a car's "sf" lists their indexes. */
    public final java.util.List<org.json.JSONObject> carProperties = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    // The partner fueling stations (see FuelingApi), each a JSON station as the fueling map sends it
    // (name, address, location "lon lat", columns [{id}]).
    private final java.util.List<org.json.JSONObject> stations = new java.util.ArrayList<>();

    public synchronized void addStation(org.json.JSONObject station) {
        stations.add(station);
    }

    /** Every partner station, in the order they were added. */
    public synchronized java.util.List<org.json.JSONObject> stations() {
        return new java.util.ArrayList<>(stations);
    }

}
