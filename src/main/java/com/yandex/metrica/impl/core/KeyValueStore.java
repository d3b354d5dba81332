/*
 * Keeps a table of typed key-value pairs in memory and writes changes back to the database on a
 * background thread. The FlushThread started in the constructor first loads every row into values,
 * marks the store ready and wakes any waiting readers; reads and writes wait on values until that
 * load is done. A put or remove updates values at once and queues the change in pendingValues,
 * guarded by the writer thread's monitor. The thread drains that queue and applies each batch in
 * one transaction. A removal is queued with the store itself as the value, which acts as a delete
 * marker.
 */
package com.yandex.metrica.impl.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Simple Key-Value storage based on app database.
 */
public class KeyValueStore {

    public static final String TAG = "kj";

    /**
     * In-memory copy of the table. Its monitor guards it and is also used to wait for the initial
     * load.
     */
    public final Map<String, Object> values = new HashMap<String, Object>();
    /**
     * Changes not yet written, keyed so that a later change to a key replaces an earlier unflushed
     * one. Guarded by the writer's monitor.
     */
    public final Map<String, Object> pendingValues = new HashMap<String, Object>();

    /**
     * Set by the flush thread after the initial load, and checked under the values monitor in
     * awaitReady.
     */
    public volatile boolean ready;

    public final DatabaseProvider provider;

    public final String name;
    public final FlushThread writer;

    public KeyValueStore(DatabaseHelper helper, String storeName) {
        this(storeName, new SimpleDatabaseProvider(helper));
    }

    public KeyValueStore(String storeName, DatabaseProvider provider) {
        this.provider = provider;
        name = storeName;
        writer = new FlushThread(String.format(Locale.US, "YMM-DW-%s", SessionIds.nextId()));
        writer.start();
    }

    public class FlushThread extends NamedThread {

        public FlushThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // Loading and setting ready under the values monitor keeps readers out until the map
            // is complete. notifyAll then wakes readers parked in awaitReady.
            synchronized(values) {
                loadFromDatabase();
                ready = true;
                values.notifyAll();
            }
            while (isRunning()) {
                Map<String, Object> localValues;
                // this is the same object as writer, so the notifyAll in put and remove wakes this
                // wait.
                synchronized(this) {
                    // The thread waits only when nothing is queued, so changes that arrived during
                    // the previous write are picked up without waiting.
                    if (pendingValues.size() == 0) {
                        try {
                            wait();
                        } catch (InterruptedException ignore) {}
                    }
                    // The queue is copied and cleared under the lock, and the copy is written
                    // outside it, so callers queuing new changes are not blocked by database work.
                    localValues = new HashMap<String, Object>(pendingValues);
                    pendingValues.clear();
                }
                if (localValues.size() > 0) {
                    writeValues(localValues);
                    localValues.clear();
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public boolean contains(String key) {
        synchronized(values) {
            awaitReady();
            return values.containsKey(key);
        }
    }

    private Object getValue(String key) {
        synchronized(values) {
            awaitReady();
            return values.get(key);
        }
    }

    /**
     * Returns at once after the load. It is called with the values monitor held, so wait releases
     * that monitor for the loader.
     */
    private void awaitReady() {
        if (!ready) {
            try {
                values.wait();
            } catch (InterruptedException ignore) {
            }
        }
    }

    private void loadFromDatabase() {
        // This method called from FlushThread.run
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = provider.getDatabase();
            cursor = db.query(getName(), new String[]{"key", "value", "type"}, null, null, null, null, null);

            String key;
            int type;
            Object value;
            String stringValue;
            while (cursor.moveToNext()) {
                key = cursor.getString(cursor.getColumnIndex("key"));
                stringValue = cursor.getString(cursor.getColumnIndex("value"));
                value = stringValue;
                type = cursor.getInt(cursor.getColumnIndex("type"));
                // Rows with a null or empty key are skipped.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                // The type column says how to decode the stored text: 1 Boolean, 2 Integer, 3
                // Long, 4 String, 5 Float. Any other code drops the row.
                switch (type) {
                    case 1:
                        // Boolean
                        if ("true".equals(value)) {
                            value = Boolean.TRUE;
                        } else {
                            if ("false".equals(value)) {
                                value = Boolean.FALSE;
                            } else {
                                // Booleans are written as "true" or "false"; any other text leaves
                                // the value null and the row is skipped.
                                value = null;
                            }
                        }
                        break;
                    case 2:
                        // Integer
                        value = ValueParser.parseInt(stringValue);
                        break;
                    case 3:
                        // Long
                        value = ValueParser.parseLong(stringValue);
                        break;
                    case 4:
                        // String
                        break;
                    case 5:
                        // Float
                        value = ValueParser.parseFloat(stringValue);
                        break;
                    default:
                        value = null;
                        break;
                }
                // Null results, from an unknown type or text that ValueParser turns into null, are
                // left out of the map.
                if (value != null) {
                    values.put(key, value);
                }
            }
        } catch (Throwable e) {
        }

        // Cleanup runs whether or not the query failed. After a failure the map keeps the rows
        // read so far, and run still marks the store ready.
        IoUtils.closeQuietly(cursor);
        provider.releaseDatabase(db);
    }

    /**
     * Turns queued changes into one ContentValues per key, using the same type codes that
     * loadFromDatabase reads back.
     */
    private void writeValues(Map<String, Object> pendingValues) {
        final ContentValues[] data = new ContentValues[pendingValues.size()];
        int i = 0;
        for (Map.Entry<String, Object> entry : pendingValues.entrySet()) {
            final ContentValues cv = new ContentValues();
            String key;
            Object value;

            key = entry.getKey();
            value = entry.getValue();

            cv.put("key", key);
            // A remove marker gets an explicit null value so that applyValues deletes the row. A
            // queued null value also leaves value unset and is deleted the same way.
            if (value == this) {
                cv.putNull("value");
            } else {
                if (value instanceof String) {
                    cv.put("value", (String) value);
                    cv.put("type", 4);
                } else if (value instanceof Long) {
                    cv.put("value", (Long) value);
                    cv.put("type", 3);
                } else if (value instanceof Integer) {
                    cv.put("value", (Integer) value);
                    cv.put("type", 2);
                } else if (value instanceof Boolean) {
                    // Stored as text so that the Boolean branch on load can match "true" or
                    // "false".
                    cv.put("value", String.valueOf((Boolean) value));
                    cv.put("type", 1);
                } else if (value instanceof Float) {
                    cv.put("value", (Float) value);
                    cv.put("type", 5);
                } else if (value != null) {
                    throw new UnsupportedOperationException();
                }
            }
            data[i++] = cv;
        }
        applyValues(data);
    }

    /**
     * Getters return the default when the key is missing or holds another type, for example getInt
     * on a key stored with putLong.
     */
    public String getString(String key, String defaultValue) {
        final Object value = getValue(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        final Object value = getValue(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        final Object value = getValue(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        final Object value = getValue(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized KeyValueStore putString(String key, String value) {
        put(key, value);
        return this;
    }

    public synchronized KeyValueStore putInt(String key, int value) {
        put(key, value);
        return this;
    }

    public KeyValueStore putLong(String key, long value) {
        put(key, value);
        return this;
    }

    public KeyValueStore putBoolean(String key, boolean value) {
        put(key, value);
        return this;
    }

    /**
     * Drops the key from memory at once and queues the store as a delete marker for the flush
     * thread.
     */
    public KeyValueStore remove(String key) {
        synchronized(values) {
            awaitReady();
            values.remove(key);
        }
        synchronized (writer) {
            pendingValues.put(key, this);
            writer.notifyAll();
        }
        return this;
    }

    /**
     * Wakes the flush thread without queuing anything. It then re-checks isRunning and waits again
     * if the queue is empty.
     */
    public void notifyWriter() {
        synchronized(writer) {
            writer.notifyAll();
        }
    }

    /**
     * Memory is updated before the change is queued, so a get right after put sees the new value
     * before it reaches the database.
     */
    public void put(String key, Object value) {
        synchronized(values) {
            awaitReady();
            values.put(key, value);
        }
        // Uses the writer monitor, the same lock under which run drains pendingValues.
        synchronized (writer) {
            pendingValues.put(key, value);
            writer.notifyAll();
        }
    }

    /**
     * Applies a batch in one transaction. A null value deletes the key's row; anything else is
     * inserted with CONFLICT_REPLACE, so a row that clashes on a unique constraint is replaced.
     */
    private void applyValues(final ContentValues[] data) {
        if (data == null) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = provider.getDatabase();
            db.beginTransaction();
            for (ContentValues cv : data) {
                // getAsString returns null both for an explicit null and for an absent value
                // column.
                if (cv.getAsString("value") == null) {
                    final String key = cv.getAsString("key");
                    db.delete(getName(), "key = ?", new String[]{key});
                } else {
                    db.insertWithOnConflict(getName(), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // Reached only if every row was applied; otherwise endTransaction below rolls the
            // whole batch back.
            db.setTransactionSuccessful();
        } catch (Throwable e) {
        }
        try {
            // db is null when getDatabase failed.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Throwable e) {
        }
        IoUtils.closeQuietly(db);
        provider.releaseDatabase(db);
    }
}
