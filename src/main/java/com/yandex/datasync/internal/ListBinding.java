/*
 * Binds a typed, index-addressed list to native code through one held NativeObject. Readers take
 * an index and return a typed value. type reports which ValueType sits at that index, and size
 * gives the count. Writers set, insert, append, set null, delete and move items. Each overload set
 * covers long, boolean, double, String, AbsoluteTimestamp and byte[], and each writer returns a
 * List, which allows chained calls. All methods except the constructor are native, so index ranges
 * and type mismatches are handled on the native side.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class ListBinding implements List {
    /**
     * This is the native handle shared by every method; it is final, so one binding always refers
     * to the same native list.
     */
    public final NativeObject nativeObject;

    public ListBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The ValueType returned here tells the caller which as… reader matches the item at that
     * index.
     */
    @Override
    public native ValueType type(final int index);

    @Override
    public native long asInteger(final int index);

    @Override
    public native boolean asBool(final int index);

    @Override
    public native double asDouble(final int index);

    @Override
    public native String asString(final int index);

    @Override
    public native AbsoluteTimestamp asTimestamp(final int index);

    /**
     * Binary items come back as a Java byte array.
     */
    @Override
    public native byte[] asBinary(final int index);

    @Override
    public native int size();

    /**
     * The set overloads replace the value at an existing index. The insert overloads below take
     * the same types but place a new item at the index.
     */
    @Override
    public native List set(final int index, final long value);

    @Override
    public native List set(final int index, final boolean value);

    @Override
    public native List set(final int index, final double value);

    @Override
    public native List set(final int index, final String value);

    @Override
    public native List set(final int index, final AbsoluteTimestamp value);

    @Override
    public native List set(final int index, final byte[] value);

    /**
     * Null has its own methods in each group, since none of the typed overloads takes a null
     * marker.
     */
    @Override
    public native List setNull(final int index);

    @Override
    public native List insert(final int index, final long value);

    @Override
    public native List insert(final int index, final boolean value);

    @Override
    public native List insert(final int index, final double value);

    @Override
    public native List insert(final int index, final String value);

    @Override
    public native List insert(final int index, final AbsoluteTimestamp value);

    @Override
    public native List insert(final int index, final byte[] value);

    @Override
    public native List insertNull(final int index);

    /**
     * The append overloads take no index and mirror the six set and insert types plus appendNull.
     */
    @Override
    public native List append(final long value);

    @Override
    public native List append(final boolean value);

    @Override
    public native List append(final double value);

    @Override
    public native List append(final String value);

    @Override
    public native List append(final AbsoluteTimestamp value);

    @Override
    public native List append(final byte[] value);

    @Override
    public native List appendNull();

    @Override
    public native List deleteItem(final int index);

    /**
     * This takes two indexes, a source and a destination, and returns a List like the other
     * writers.
     */
    @Override
    public native List move(final int from, final int to);

    @Override
    public native boolean isValid();
}
