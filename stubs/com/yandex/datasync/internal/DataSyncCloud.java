package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the DataSync server (the maker's cloud store behind the native DataSync library): it
 * keeps, in memory, each account's databases as collections of records of named fields, with a
 * revision that grows with every change. The Java host (HostDatabaseManager ...) syncs with it.
 * Values are Long, Boolean, Double, String, byte[], AbsoluteTimestamp, null, or a java.util.List of these.
 */
public final class DataSyncCloud {
    /** One database: collection id → record id → field name → value. */
    public static final class Data {
        public long revision;
        public long created;
        public long modified;
        public final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    }

    private static final Map<String, Data> databases = new HashMap<>();

    private DataSyncCloud() {
    }

    private static String key(String uid, String databaseId) {
        return uid + "\n" + databaseId;
    }

    /** A copy of the account's database as the server holds it (an empty one if there is none yet). */
    public static synchronized Data read(String uid, String databaseId) {
        Data data = databases.get(key(uid, databaseId));
        return data == null ? new Data() : copy(data);
    }

    /** Stores the records under the account's database as a new revision; returns that revision. */
    public static synchronized long write(String uid, String databaseId, Map<String, Map<String, Map<String, Object>>> collections) {
        Data data = databases.get(key(uid, databaseId));
        long now = System.currentTimeMillis();
        if (data == null) {
            data = new Data();
            data.created = now;
            databases.put(key(uid, databaseId), data);
        }
        data.collections.clear();
        data.collections.putAll(copyCollections(collections));
        data.revision++;
        data.modified = now;
        return data.revision;
    }

    /** The ids of the account's databases the server holds. */
    public static synchronized java.util.List<String> list(String uid) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String key : databases.keySet()) {
            if (key.startsWith(uid + "\n")) {
                ids.add(key.substring(uid.length() + 1));
            }
        }
        return ids;
    }

    public static synchronized void delete(String uid, String databaseId) {
        databases.remove(key(uid, databaseId));
    }

    static Data copy(Data source) {
        Data data = new Data();
        data.revision = source.revision;
        data.created = source.created;
        data.modified = source.modified;
        data.collections.putAll(copyCollections(source.collections));
        return data;
    }

    static Map<String, Map<String, Map<String, Object>>> copyCollections(Map<String, Map<String, Map<String, Object>>> source) {
        Map<String, Map<String, Map<String, Object>>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> collection : source.entrySet()) {
            Map<String, Map<String, Object>> records = new LinkedHashMap<>();
            for (Map.Entry<String, Map<String, Object>> record : collection.getValue().entrySet()) {
                Map<String, Object> fields = new LinkedHashMap<>();
                for (Map.Entry<String, Object> field : record.getValue().entrySet()) {
                    fields.put(field.getKey(), copyValue(field.getValue()));
                }
                records.put(record.getKey(), fields);
            }
            result.put(collection.getKey(), records);
        }
        return result;
    }

    static Object copyValue(Object value) {
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        if (value instanceof AbsoluteTimestamp) {
            return new AbsoluteTimestamp(((AbsoluteTimestamp) value).getValue());
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(copyValue(item));
            }
            return items;
        }
        return value;
    }
}
