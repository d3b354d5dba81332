package com.yandex.datasync;

/** Stand-in for the maker's DataSync Snapshot interface (missing from the checkout): the methods that its binding SnapshotBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface Snapshot {
    void close();
    boolean isValid();
    Collection collection(String collectionId);
    RecordIterator sync();
    void setOutdatedListener(OutdatedListener listener);
}

