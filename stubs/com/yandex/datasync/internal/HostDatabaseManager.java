package com.yandex.datasync.internal;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseManager;
import com.yandex.datasync.ListListener;
import com.yandex.runtime.auth.Account;

/**
 * Stand-in for what the native DataSync library does behind DatabaseManagerFactory.getInstance: one
 * manager that opens databases of an account and syncs them with DataSyncCloud. While paused, sync
 * requests wait and run on resume.
 */
public final class HostDatabaseManager implements DatabaseManager {
    private static HostDatabaseManager instance;

    String apiKey;
    String path;
    private boolean paused;
    private boolean forceLegacyFormat;
    private long listSyncIntervalSec;
    private ListListener listListener;
    volatile java.util.List<String> databaseList = java.util.Collections.emptyList();
    private final java.util.List<Runnable> pendingSyncs = new java.util.ArrayList<>();

    public static synchronized HostDatabaseManager instance() {
        if (instance == null) {
            instance = new HostDatabaseManager();
        }
        return instance;
    }

    @Override
    public void initialize(String apiKey, String path) {
        this.apiKey = apiKey;
        this.path = path;
    }

    /** Fetches the ids of the account's databases from the server (on resume while paused); the list listener is told of them through databaseList. */
    @Override
    public void requestDatabaseList(Account account) {
        runSync(() -> databaseList = DataSyncCloud.list(account.uid()));
    }

    @Override
    public void setListListener(ListListener listener) {
        this.listListener = listener;
    }

    @Override
    public void setListSyncInterval(long intervalSec, Account account) {
        this.listSyncIntervalSec = intervalSec;
    }

    @Override
    public Database openDatabase(String databaseId, Account account) {
        if (apiKey == null) {
            throw new IllegalStateException("DatabaseManager.initialize was not called");
        }
        return new HostDatabase(this, databaseId, account);
    }

    @Override
    public void deleteDatabase(String databaseId, DeleteListener deleteListener, Account account) {
        DataSyncCloud.delete(account.uid(), databaseId);
    }

    @Override
    public void setForceLegacyFormat(boolean value) {
        this.forceLegacyFormat = value;
    }

    @Override
    public boolean isForceLegacyFormat() {
        return forceLegacyFormat;
    }

    @Override
    public synchronized void onPause() {
        paused = true;
    }

    @Override
    public void onResume() {
        java.util.List<Runnable> waiting;
        synchronized (this) {
            paused = false;
            waiting = new java.util.ArrayList<>(pendingSyncs);
            pendingSyncs.clear();
        }
        for (Runnable sync : waiting) {
            sync.run();
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    /** Runs the sync now, or on resume while paused. */
    void runSync(Runnable sync) {
        synchronized (this) {
            if (paused) {
                pendingSyncs.add(sync);
                return;
            }
        }
        sync.run();
    }
}
