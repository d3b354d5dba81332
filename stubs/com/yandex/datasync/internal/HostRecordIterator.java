package com.yandex.datasync.internal;

import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;

import java.util.List;
import java.util.NoSuchElementException;

/** Stand-in for a DataSync record iterator over a fixed list of records. */
final class HostRecordIterator implements RecordIterator {
    private final List<Record> records;
    private int next;

    HostRecordIterator(List<Record> records) {
        this.records = records;
    }

    @Override
    public Record next() {
        if (next >= records.size()) {
            throw new NoSuchElementException();
        }
        return records.get(next++);
    }

    @Override
    public boolean hasNext() {
        return next < records.size();
    }
}
