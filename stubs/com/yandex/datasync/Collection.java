package com.yandex.datasync;

/** Stand-in for the maker's DataSync Collection interface (missing from the checkout): the methods that its binding CollectionBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface Collection {
    String getCollectionId();
    RecordIterator records();
    void deleteRecord(String recordId);
    boolean hasRecord(String recordId);
    Record insertRecord();
    Record insertRecord(String recordId);
    Record record(String recordId);
    boolean isValid();
}

