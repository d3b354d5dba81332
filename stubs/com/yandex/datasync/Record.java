package com.yandex.datasync;

/** Stand-in for the maker's DataSync Record interface (missing from the checkout): the methods that its binding RecordBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface Record {
    String collectionId();
    String recordId();
    boolean deleted();
    boolean hasField(String name);
    ValueType type(String name);
    Record deleteField(String name);
    long fieldAsInteger(String name);
    boolean fieldAsBool(String name);
    double fieldAsDouble(String name);
    String fieldAsString(String name);
    AbsoluteTimestamp fieldAsTimestamp(String name);
    byte[] fieldAsBinary(String name);
    List fieldAsList(String name);
    Record setNull(String name);
    Record setField(String name, long value);
    Record setField(String name, boolean value);
    Record setField(String name, double value);
    Record setField(String name, String value);
    Record setField(String name, AbsoluteTimestamp value);
    Record setField(String name, byte[] value);
    Record setEmptyList(String name);
    boolean isValid();
}

