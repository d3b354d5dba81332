package com.yandex.datasync.internal;

import android.os.Handler;
import android.os.Looper;

import com.yandex.datasync.Database;
import com.yandex.datasync.DatabaseInfo;
import com.yandex.datasync.DatabaseListener;
import com.yandex.datasync.ResolutionRule;
import com.yandex.runtime.auth.Account;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a DataSync database as the native library keeps it: a local copy of the account's
 * records. requestSync asks the account for a token, sends the local copy's changes to DataSyncCloud
 * and takes the server's records back; the listener hears of it on the main thread, as from the
 * library's own thread. Snapshots are copies of the local records.
 */
final class HostDatabase implements Database {
    private final HostDatabaseManager manager;
    private final String databaseId;
    private final Account account;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, ResolutionRule> resolutionRules = new HashMap<>();
    private DatabaseListener listener;
    private DataSyncCloud.Data local = new DataSyncCloud.Data();
    private boolean localChanged;
    private long syncIntervalSec;
    private boolean valid = true;

    HostDatabase(HostDatabaseManager manager, String databaseId, Account account) {
        this.manager = manager;
        this.databaseId = databaseId;
        this.account = account;
    }

    @Override
    public void openSnapshot() {
        final HostSnapshot snapshot = new HostSnapshot(this, DataSyncCloud.copy(local));
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDatabaseSnapshot(snapshot);
                }
            }
        });
    }

    @Override
    public void openSnapshotBlocking() {
        if (valid && listener != null) {
            listener.onDatabaseSnapshot(new HostSnapshot(this, DataSyncCloud.copy(local)));
        }
    }

    @Override
    public String getDatabaseId() {
        return databaseId;
    }

    @Override
    public void setListener(DatabaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSyncInterval(long intervalSec) {
        // The interval is only stored and never read, so this stub syncs only when requestSync is
        // called, whereas the DataSync library uses the interval to sync on its own schedule.
        this.syncIntervalSec = intervalSec;
    }

    @Override
    public void setResolutionRule(String rfc6901Path, String collectionId, ResolutionRule rule) {
        // Rules are stored but sync never consults them, unlike the DataSync library, which
        // applies them to conflicting changes.
        resolutionRules.put(collectionId + rfc6901Path, rule);
    }

    @Override
    public void requestSync() {
        manager.runSync(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        sync();
                    }
                });
            }
        });
    }

    private void sync() {
        if (listener != null) {
            listener.onDatabaseSyncStarted();
        }
        account.requestToken(new com.yandex.runtime.auth.TokenListener() {
            @Override
            public void onTokenReceived(String token) {
                if (token == null || token.isEmpty()) {
                    if (listener != null) {
                        listener.onDatabaseError(new HostError("no token for " + databaseId));
                    }
                    return;
                }
                String uid = account.uid();
                if (localChanged) {
                    // A changed local copy replaces the server's records whole, as one new
                    // revision, with no merge against changes written there since the last read.
                    DataSyncCloud.write(uid, databaseId, local.collections);
                    localChanged = false;
                }
                local = DataSyncCloud.read(uid, databaseId);
                if (valid && listener != null) {
                    listener.onDatabaseSyncFinished();
                }
            }
        });
    }

    @Override
    public void requestInfo() {
        final DatabaseInfo info = new DatabaseInfo(local.revision, databaseId, local.created, local.modified, "");
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDatabaseInfo(info);
                }
            }
        });
    }

    @Override
    public void requestReset() {
        post(new Runnable() {
            @Override
            public void run() {
                requestResetBlocking();
            }
        });
    }

    @Override
    public void requestResetBlocking() {
        local = new DataSyncCloud.Data();
        localChanged = false;
        if (listener != null) {
            listener.onDatabaseReset();
        }
    }

    @Override
    public void close() {
        valid = false;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    /** A snapshot's edits become the local records, to be sent on the next sync. */
    void commit(DataSyncCloud.Data edited) {
        local = DataSyncCloud.copy(edited);
        localChanged = true;
    }

    private void post(Runnable task) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    task.run();
                }
            }
        });
    }
}
