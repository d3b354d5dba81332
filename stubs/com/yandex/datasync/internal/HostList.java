package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.ValueType;

/** Stand-in for a DataSync list field in a snapshot: values by index, edited in place. */
final class HostList implements List {
    private final HostSnapshot snapshot;
    private final java.util.List<Object> items;

    HostList(HostSnapshot snapshot, java.util.List<Object> items) {
        this.snapshot = snapshot;
        this.items = items;
    }

    private List doSet(int index, Object value) {
        items.set(index, value);
        return this;
    }

    private List doInsert(int index, Object value) {
        items.add(index, value);
        return this;
    }

    private List doAppend(Object value) {
        items.add(value);
        return this;
    }

    @Override
    public ValueType type(int index) {
        return HostValues.typeOf(items.get(index));
    }

    @Override
    public long asInteger(int index) {
        return HostValues.as(items.get(index), ValueType.INTEGER, Long.class, "item " + index);
    }

    @Override
    public boolean asBool(int index) {
        return HostValues.as(items.get(index), ValueType.BOOL, Boolean.class, "item " + index);
    }

    @Override
    public double asDouble(int index) {
        return HostValues.as(items.get(index), ValueType.DOUBLE, Double.class, "item " + index);
    }

    @Override
    public String asString(int index) {
        return HostValues.as(items.get(index), ValueType.STRING, String.class, "item " + index);
    }

    @Override
    public AbsoluteTimestamp asTimestamp(int index) {
        return HostValues.as(items.get(index), ValueType.TIMESTAMP, AbsoluteTimestamp.class, "item " + index);
    }

    @Override
    public byte[] asBinary(int index) {
        return HostValues.as(items.get(index), ValueType.BINARY, byte[].class, "item " + index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List set(int index, long value) {
        return doSet(index, value);
    }

    @Override
    public List set(int index, boolean value) {
        return doSet(index, value);
    }

    @Override
    public List set(int index, double value) {
        return doSet(index, value);
    }

    @Override
    public List set(int index, String value) {
        return doSet(index, value);
    }

    @Override
    public List set(int index, AbsoluteTimestamp value) {
        return doSet(index, value);
    }

    @Override
    public List set(int index, byte[] value) {
        return doSet(index, value);
    }

    @Override
    public List setNull(int index) {
        return doSet(index, null);
    }

    @Override
    public List insert(int index, long value) {
        return doInsert(index, value);
    }

    @Override
    public List insert(int index, boolean value) {
        return doInsert(index, value);
    }

    @Override
    public List insert(int index, double value) {
        return doInsert(index, value);
    }

    @Override
    public List insert(int index, String value) {
        return doInsert(index, value);
    }

    @Override
    public List insert(int index, AbsoluteTimestamp value) {
        return doInsert(index, value);
    }

    @Override
    public List insert(int index, byte[] value) {
        return doInsert(index, value);
    }

    @Override
    public List insertNull(int index) {
        return doInsert(index, null);
    }

    @Override
    public List append(long value) {
        return doAppend(value);
    }

    @Override
    public List append(boolean value) {
        return doAppend(value);
    }

    @Override
    public List append(double value) {
        return doAppend(value);
    }

    @Override
    public List append(String value) {
        return doAppend(value);
    }

    @Override
    public List append(AbsoluteTimestamp value) {
        return doAppend(value);
    }

    @Override
    public List append(byte[] value) {
        return doAppend(value);
    }

    @Override
    public List appendNull() {
        return doAppend(null);
    }

    @Override
    public List deleteItem(int index) {
        items.remove(index);
        return this;
    }

    @Override
    public List move(int from, int to) {
        items.add(to, items.remove(from));
        return this;
    }

    @Override
    public boolean isValid() {
        return snapshot.isValid();
    }
}
