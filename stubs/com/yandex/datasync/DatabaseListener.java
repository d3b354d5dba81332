package com.yandex.datasync;

/** Stand-in for the maker's DataSync listener of one database: sync progress, snapshots, info, errors. */
public interface DatabaseListener {
    void onDatabaseSyncStarted();

    void onDatabaseSyncFinished();

    void onDatabaseSnapshot(Snapshot snapshot);

    void onDatabaseInfo(DatabaseInfo info);

    void onDatabaseReset();

    void onDatabaseError(com.yandex.runtime.Error error);
}
