package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.Record;
import com.yandex.datasync.ValueType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/** Stand-in for a DataSync record in a snapshot: named fields, edited in place. */
final class HostRecord implements Record {
    private final HostSnapshot snapshot;
    private final String collectionId;
    private final String recordId;
    private final Map<String, Object> fields;
    private final boolean deleted;

    HostRecord(HostSnapshot snapshot, String collectionId, String recordId, Map<String, Object> fields, boolean deleted) {
        this.snapshot = snapshot;
        this.collectionId = collectionId;
        this.recordId = recordId;
        this.fields = fields;
        this.deleted = deleted;
    }

    static boolean sameFields(Map<String, Object> a, Map<String, Object> b) {
        if (!a.keySet().equals(b.keySet())) {
            return false;
        }
        for (Map.Entry<String, Object> field : a.entrySet()) {
            Object other = b.get(field.getKey());
            if (field.getValue() instanceof byte[] && other instanceof byte[]) {
                if (!Arrays.equals((byte[]) field.getValue(), (byte[]) other)) {
                    return false;
                }
            } else if (field.getValue() instanceof AbsoluteTimestamp && other instanceof AbsoluteTimestamp) {
                if (((AbsoluteTimestamp) field.getValue()).getValue() != ((AbsoluteTimestamp) other).getValue()) {
                    return false;
                }
            } else if (!Objects.equals(field.getValue(), other)) {
                return false;
            }
        }
        return true;
    }

    private Object field(String name) {
        if (!fields.containsKey(name)) {
            throw new IllegalArgumentException("No field " + name + " in " + collectionId + "/" + recordId);
        }
        return fields.get(name);
    }

    private Record put(String name, Object value) {
        fields.put(name, value);
        return this;
    }

    @Override
    public String collectionId() {
        return collectionId;
    }

    @Override
    public String recordId() {
        return recordId;
    }

    @Override
    public boolean deleted() {
        return deleted;
    }

    @Override
    public boolean hasField(String name) {
        return fields.containsKey(name);
    }

    @Override
    public ValueType type(String name) {
        return HostValues.typeOf(field(name));
    }

    @Override
    public Record deleteField(String name) {
        fields.remove(name);
        return this;
    }

    @Override
    public long fieldAsInteger(String name) {
        return HostValues.as(field(name), ValueType.INTEGER, Long.class, name);
    }

    @Override
    public boolean fieldAsBool(String name) {
        return HostValues.as(field(name), ValueType.BOOL, Boolean.class, name);
    }

    @Override
    public double fieldAsDouble(String name) {
        return HostValues.as(field(name), ValueType.DOUBLE, Double.class, name);
    }

    @Override
    public String fieldAsString(String name) {
        return HostValues.as(field(name), ValueType.STRING, String.class, name);
    }

    @Override
    public AbsoluteTimestamp fieldAsTimestamp(String name) {
        return HostValues.as(field(name), ValueType.TIMESTAMP, AbsoluteTimestamp.class, name);
    }

    @Override
    public byte[] fieldAsBinary(String name) {
        return HostValues.as(field(name), ValueType.BINARY, byte[].class, name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List fieldAsList(String name) {
        return new HostList(snapshot, HostValues.as(field(name), ValueType.LIST, java.util.List.class, name));
    }

    @Override
    public Record setNull(String name) {
        return put(name, null);
    }

    @Override
    public Record setField(String name, long value) {
        return put(name, value);
    }

    @Override
    public Record setField(String name, boolean value) {
        return put(name, value);
    }

    @Override
    public Record setField(String name, double value) {
        return put(name, value);
    }

    @Override
    public Record setField(String name, String value) {
        return put(name, value);
    }

    @Override
    public Record setField(String name, AbsoluteTimestamp value) {
        return put(name, value);
    }

    @Override
    public Record setField(String name, byte[] value) {
        return put(name, value);
    }

    @Override
    public Record setEmptyList(String name) {
        return put(name, new ArrayList<Object>());
    }

    @Override
    public boolean isValid() {
        return snapshot.isValid();
    }
}
