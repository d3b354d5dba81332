package com.yandex.datasync;

/** Stand-in for the maker's DataSync RecordIterator interface (missing from the checkout): the methods that its binding RecordIteratorBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface RecordIterator {
    Record next();
    boolean hasNext();
}

