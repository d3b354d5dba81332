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
        /** "Ok", "NewDevice" or "Verification". */
        public String deviceStatus = "Ok";
        public String deviceCode;
        public String firstName;
        public String lastName;
        /** The app options the settings list answers with (see SettingsApi); empty until set. */
        public final org.json.JSONObject options = new org.json.JSONObject();
        /** The rental, from booking to its end (see Ride and BookingApi); null before the first booking. */
        public Ride ride;
        /** The offers made to this account, by offer id (offers/create). */
        public final Map<String, org.json.JSONObject> offers = new HashMap<>();
        /** A booking of a car that is still busy: it becomes the ride once the car is free. */
        public org.json.JSONObject futureOffer;
        public boolean futureOfferFailed;
        public String futureOfferTagId;
        public double futureOfferSince;
        /** The warning landings the server has for this account, by event (warnings/get). */
        public final Map<String, org.json.JSONArray> warnings = new HashMap<>();
        /** The ids of the landings the user has accepted (landing/accept). */
        public final java.util.Set<String> acceptedLandings = new java.util.HashSet<>();
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Random random = new Random();

    /** The account of the key, made on first use; null without a key. */
    public synchronized Account account(String sessionKey) {
        if (sessionKey == null) {
            return null;
        }
        Account account = accounts.get(sessionKey);
        if (account == null) {
            account = new Account();
            accounts.put(sessionKey, account);
        }
        return account;
    }

    /** Every account the server knows. */
    public synchronized java.util.List<Account> accounts() {
        return new java.util.ArrayList<>(accounts.values());
    }

    /** A fresh four-digit code. */
    public synchronized String newCode() {
        return String.format("%04d", random.nextInt(10000));
    }

    /** What the user does outside the app: follows the link of the confirmation mail. */
    public synchronized void confirmEmail(String sessionKey) {
        Account account = account(sessionKey);
        if (account != null && account.email != null) {
            account.emailVerified = true;
        }
    }
}
