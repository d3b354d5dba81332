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
