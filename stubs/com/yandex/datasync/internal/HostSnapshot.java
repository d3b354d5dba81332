package com.yandex.datasync.internal;

import com.yandex.datasync.Collection;
import com.yandex.datasync.OutdatedListener;
import com.yandex.datasync.Record;
import com.yandex.datasync.RecordIterator;
import com.yandex.datasync.Snapshot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a DataSync snapshot: a copy of the database's records that can be read and edited;
 * sync hands the edits back to the database and returns the records that changed.
 */
final class HostSnapshot implements Snapshot {
    private final HostDatabase database;
    private final DataSyncCloud.Data base;
    private final DataSyncCloud.Data data;
    private OutdatedListener outdatedListener;
    private boolean valid = true;

    HostSnapshot(HostDatabase database, DataSyncCloud.Data data) {
        this.database = database;
        this.base = DataSyncCloud.copy(data);
        this.data = data;
    }

    @Override
    public void close() {
        valid = false;
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public Collection collection(String collectionId) {
        Map<String, Map<String, Object>> records = data.collections.get(collectionId);
        if (records == null) {
            records = new LinkedHashMap<>();
            data.collections.put(collectionId, records);
        }
        return new HostCollection(this, collectionId, records);
    }

    @Override
    public RecordIterator sync() {
        List<Record> changed = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> collection : data.collections.entrySet()) {
            Map<String, Map<String, Object>> before = base.collections.get(collection.getKey());
            for (Map.Entry<String, Map<String, Object>> record : collection.getValue().entrySet()) {
                Map<String, Object> old = before == null ? null : before.get(record.getKey());
                if (old == null || !HostRecord.sameFields(old, record.getValue())) {
                    changed.add(new HostRecord(this, collection.getKey(), record.getKey(), record.getValue(), false));
                }
            }
        }
        for (Map.Entry<String, Map<String, Map<String, Object>>> collection : base.collections.entrySet()) {
            Map<String, Map<String, Object>> now = data.collections.get(collection.getKey());
            for (Map.Entry<String, Map<String, Object>> record : collection.getValue().entrySet()) {
                if (now == null || !now.containsKey(record.getKey())) {
                    changed.add(new HostRecord(this, collection.getKey(), record.getKey(), record.getValue(), true));
                }
            }
        }
        database.commit(data);
        base.collections.clear();
        base.collections.putAll(DataSyncCloud.copyCollections(data.collections));
        return new HostRecordIterator(changed);
    }

    @Override
    public void setOutdatedListener(OutdatedListener listener) {
        this.outdatedListener = listener;
    }
}
