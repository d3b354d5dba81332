/*
 * Binds one record, identified by collection and record id, to native code through a held
 * NativeObject. Fields are addressed by name: hasField and type inspect them, fieldAs… readers
 * return typed values, and setField, setNull, setEmptyList and deleteField change them. Each
 * writer returns a Record for chaining. List fields come back from fieldAsList as a List whose
 * items are edited through that interface.
 */
package com.yandex.datasync.internal;

import com.yandex.datasync.AbsoluteTimestamp;
import com.yandex.datasync.List;
import com.yandex.datasync.Record;
import com.yandex.datasync.ValueType;
import com.yandex.runtime.NativeObject;

public class RecordBinding implements Record {
    /**
     * This is the native handle every method uses; it is final, so the binding never switches
     * records.
     */
    public final NativeObject nativeObject;

    public RecordBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String collectionId();

    @Override
    public native String recordId();

    /**
     * This reports a deleted flag for the record rather than removing anything.
     */
    @Override
    public native boolean deleted();

    @Override
    public native boolean hasField(final String name);

    /**
     * The ValueType returned here selects the matching fieldAs… reader for the named field.
     */
    @Override
    public native ValueType type(final String name);

    @Override
    public native Record deleteField(final String name);

    @Override
    public native long fieldAsInteger(final String name);

    @Override
    public native boolean fieldAsBool(final String name);

    @Override
    public native double fieldAsDouble(final String name);

    @Override
    public native String fieldAsString(final String name);

    @Override
    public native AbsoluteTimestamp fieldAsTimestamp(final String name);

    @Override
    public native byte[] fieldAsBinary(final String name);

    /**
     * Only list-typed fields have this reader; its result supports the index-based List
     * operations.
     */
    @Override
    public native List fieldAsList(final String name);

    /**
     * Nulls and empty lists have their own setters, since the typed setField overloads cover only
     * scalar, string, timestamp and binary values.
     */
    @Override
    public native Record setNull(final String name);

    @Override
    public native Record setField(final String name, final long value);

    @Override
    public native Record setField(final String name, final boolean value);

    @Override
    public native Record setField(final String name, final double value);

    @Override
    public native Record setField(final String name, final String value);

    @Override
    public native Record setField(final String name, final AbsoluteTimestamp value);

    @Override
    public native Record setField(final String name, final byte[] value);

    /**
     * A list field starts empty here; items are added later through fieldAsList.
     */
    @Override
    public native Record setEmptyList(final String name);

    @Override
    public native boolean isValid();
}
