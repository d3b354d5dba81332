package com.yandex.datasync;

/** Stand-in for the maker's DataSync Database interface (missing from the checkout): the methods that its binding DatabaseBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface Database {
    void openSnapshot();
    void openSnapshotBlocking();
    String getDatabaseId();
    void setListener(DatabaseListener listener);
    void setSyncInterval(long intervalSec);
    void setResolutionRule(String rfc6901Path, String collectionId, ResolutionRule rule);
    void requestSync();
    void requestInfo();
    void requestReset();
    void requestResetBlocking();
    void close();
    boolean isValid();
}

