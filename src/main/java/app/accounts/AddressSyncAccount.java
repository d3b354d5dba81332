/*
 * Syncs the user's saved home and work addresses from the cloud database into local preferences,
 * and also serves as the Account that gives that database its auth token and uid. startSync opens
 * the database with this object as the account, attaches a fresh AddressListener and asks for a
 * sync. When the sync finishes, the listener opens a snapshot, copies the usable records into an
 * AddressList, saves it through UserPreferences and closes the database. The static
 * currentListener records the latest run, and its active flag stops startSync from opening a
 * second database until the previous run ends in a snapshot or an error.
 */
package app.accounts;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseInfo;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.DatabaseManagerFactory;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;
import com.yandex.datasync.ValueType;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Address;
import com.yandex.mobile.drive.model.entity.AddressList;
import com.yandex.runtime.auth.Account;
import com.yandex.runtime.auth.TokenListener;

import app.drive.common.AppPrefs;
import app.drive.common.DriveSdkConfig;
import app.internet.UserPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSyncAccount implements Account {
    /**
     * Process-wide manager from the factory; startSync initializes it with the device identifiers
     * before each open, and resume and pause forward lifecycle events to it.
     */
    public static final DatabaseManager databaseManager;

    /**
     * Listener of the most recent startSync run, or null before the first one; startSync reads it
     * only to decide whether a run is still in progress.
     */
    public static AddressSyncAccount.AddressListener currentListener;
    public static final AddressSyncAccount instance;

    static {
        instance = new AddressSyncAccount();
        databaseManager = DatabaseManagerFactory.getInstance();
    }

    /**
     * Returns without doing anything in four cases: a previous run is still active, saved-address
     * sync is turned off in UserPreferences, or either AppPrefs identifier is missing. In each of
     * these cases currentListener is left unchanged.
     */
    public final void startSync() {
        AddressListener current = currentListener;
        if (current != null && current.active) {
            return;
        }

        if (!UserPreferences.instance.getSyncSaved()) {
            return;
        }

        String uuid = AppPrefs.INSTANCE.getUuid();
        if (uuid == null) {
            return;
        }

        String deviceId = AppPrefs.INSTANCE.getDeviceId();
        if (deviceId == null) {
            return;
        }

        // The manager is initialized with both identifiers before openDatabase, which is why the
        // null checks come first.
        databaseManager.initialize(uuid, deviceId);

        // Passing this registers the enclosing object as the account, so the database asks it for
        // requestToken and uid.
        Database database = databaseManager.openDatabase(".ext.profile@addresses", this);
        Intrinsics.checkNotNullExpressionValue(database, "databaseManager.openData…profile@addresses\", this)");
        AddressListener listener = new AddressListener(database);
        // The listener is attached before requestSync, so the sync callbacks reach it.
        database.setListener(listener);
        database.requestSync();
        // Stored after the run has started, so the active check sees this run on the next call.
        currentListener = listener;
    }

    public final void resume() {
        databaseManager.onResume();
    }

    public final void pause() {
        databaseManager.onPause();
    }

    @Override
    public String httpAuth(String token) {
        if (token == null) {
            Intrinsics.checkNotNullParameter(null, "token");
            throw null;
        }
        return null;
    }

    @Override
    public void invalidateToken(String token) {
        if (token == null) {
            Intrinsics.checkNotNullParameter(null, "token");
            throw null;
        }
    }

    @Override
    public void requestToken(TokenListener tokenListener) {
        if (tokenListener == null) {
            Intrinsics.checkNotNullParameter(null, "tokenListener");
            throw null;
        }

        // The session key serves as the token; with no key, the literal "None" is handed to the
        // listener, so the request is still answered.
        String token = AppPrefs.INSTANCE.getSessionKey();
        if (token == null) {
            token = "None";
        }

        tokenListener.onTokenReceived(token);
    }

    @Override
    public String uid() {
        return String.valueOf(AppPrefs.INSTANCE.getPassportUuid());
    }

    public AddressSyncAccount() {
    }

    /**
     * Receives the callbacks of one opened database. active starts true in the constructor and
     * turns false once the database is closed after a snapshot or an error, which lets startSync
     * begin a new run.
     */
    public static final class AddressListener implements DatabaseListener {
        public final Database database;
        public boolean active;

        /**
         * Returns the field as a Double only when it exists and is stored as DOUBLE; a missing
         * field or a value of another type, such as a string, gives null so the caller skips the
         * record.
         */
        public final Double readDouble(Record record, String fieldName) {
            return (record.hasField(fieldName) && record.type(fieldName) == ValueType.DOUBLE)
                    ? record.fieldAsDouble(fieldName) : null;
        }

        @Override
        public void onDatabaseError(com.yandex.runtime.Error error) {
            if (error == null) {
                Intrinsics.checkNotNullParameter(null, "error");
                throw null;
            }

            // An error ends the run without touching the saved addresses, so the list stored
            // earlier stays in place.
            database.close();
            active = false;
        }

        @Override
        public void onDatabaseInfo(DatabaseInfo info) {
            if (info == null) {
                Intrinsics.checkNotNullParameter(null, "info");
                throw null;
            }
        }

        @Override
        public void onDatabaseReset() {
        }

        @Override
        public void onDatabaseSnapshot(Snapshot snapshot) {
            if (snapshot == null) {
                Intrinsics.checkNotNullParameter(null, "snapshot");
                throw null;
            }

            // The list is built fresh for each snapshot and passed whole to saveSavedAddresses, so
            // it holds only what this snapshot contains, and an empty collection gives an empty
            // list.
            AddressList list = new AddressList();

            RecordIterator records = snapshot.collection("common_addresses").records();
            Intrinsics.checkNotNullExpressionValue(records, "snapshot.collection(\"common_addresses\").records()");

            while (records.hasNext()) {
                Record record = records.next();
                Intrinsics.checkNotNullExpressionValue(record, "records.next()");

                // A record is skipped unless both latitude and longitude are DOUBLE fields; for
                // example, a home record with latitude 55.7 but no longitude adds nothing.
                Double latitude = readDouble(record, "latitude");
                if (latitude == null) {
                    continue;
                }

                Double longitude = readDouble(record, "longitude");
                if (longitude == null) {
                    continue;
                }

                // Only the "home" and "work" records become saved addresses.
                String addressId = record.recordId();
                String label = null;
                // The hash switch only picks a candidate and the equals check confirms the id, so
                // any other id, even one with a matching hash, leaves label null and is skipped.
                switch (addressId.hashCode()) {
                    case 3208415:
                        if (addressId.equals("home")) {
                            // Labels come from app resources, so they follow the device language,
                            // not the synced data.
                            label = DriveSdkConfig.Companion.getContext().getString(R.string.home);
                        }
                        break;

                    case 3655441:
                        if (addressId.equals("work")) {
                            label = DriveSdkConfig.Companion.getContext().getString(R.string.work);
                        }
                        break;
                }
                if (label == null) {
                    continue;
                }

                Address.Text address = new Address.Text(label);
                String recordId = record.recordId();
                Intrinsics.checkNotNullExpressionValue(recordId, "record.recordId()");
                Address addr = new Address(address, null, recordId, 2, null);

                // The short address line becomes the description only when it is a STRING field;
                // otherwise the description is a Text holding null.
                String addressLine = record.hasField("address_line_short")
                        && record.type("address_line_short") == ValueType.STRING
                        ? record.fieldAsString("address_line_short") : null;
                addr.description = new Address.Text(addressLine);
                addr.latitude = latitude;
                addr.longitude = longitude;

                list.addresses.add(addr);
            }

            UserPreferences.instance.saveSavedAddresses(list);

            // Closing both the snapshot and the database ends the run; clearing active afterwards
            // lets the next startSync open the database again.
            snapshot.close();
            database.close();
            active = false;
        }

        @Override
        public void onDatabaseSyncFinished() {
            // A finished sync triggers a snapshot read, whose data arrives in onDatabaseSnapshot.
            database.openSnapshot();
        }

        @Override
        public void onDatabaseSyncStarted() {
        }

        public AddressListener(Database database) {
            if (database == null) {
                Intrinsics.checkNotNullParameter(null, "database");
                throw null;
            }

            this.database = database;
            active = true;
        }

    }
}
