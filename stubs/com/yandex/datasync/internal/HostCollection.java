package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Stand-in for a DataSync collection in a snapshot: the records under one collection id. */
final class HostCollection implements Collection {
    private final HostSnapshot snapshot;
    private final String collectionId;
    private final Map<String, Map<String, Object>> records;

    HostCollection(HostSnapshot snapshot, String collectionId, Map<String, Map<String, Object>> records) {
        this.snapshot = snapshot;
        this.collectionId = collectionId;
        this.records = records;
    }

    @Override
    public String getCollectionId() {
        return collectionId;
    }

    @Override
    public RecordIterator records() {
        List<Record> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> record : records.entrySet()) {
            list.add(new HostRecord(snapshot, collectionId, record.getKey(), record.getValue(), false));
        }
        return new HostRecordIterator(list);
    }

    @Override
    public void deleteRecord(String recordId) {
        records.remove(recordId);
    }

    @Override
    public boolean hasRecord(String recordId) {
        return records.containsKey(recordId);
    }

    @Override
    public Record insertRecord() {
        return insertRecord(UUID.randomUUID().toString());
    }

    @Override
    public Record insertRecord(String recordId) {
        if (records.containsKey(recordId)) {
            throw new IllegalArgumentException("Record " + recordId + " already exists in " + collectionId);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        records.put(recordId, fields);
        return new HostRecord(snapshot, collectionId, recordId, fields, false);
    }

    @Override
    public Record record(String recordId) {
        Map<String, Object> fields = records.get(recordId);
        if (fields == null) {
            throw new IllegalArgumentException("No record " + recordId + " in " + collectionId);
        }
        return new HostRecord(snapshot, collectionId, recordId, fields, false);
    }

    @Override
    public boolean isValid() {
        return snapshot.isValid();
    }
}
