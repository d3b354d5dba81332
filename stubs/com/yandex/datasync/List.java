package com.yandex.datasync;

/** Stand-in for the maker's DataSync List interface (missing from the checkout): the methods that its binding ListBinding implements. The Java host in stubs/com/yandex/datasync/internal/local does the work. */
public interface List {
    ValueType type(int index);
    long asInteger(int index);
    boolean asBool(int index);
    double asDouble(int index);
    String asString(int index);
    AbsoluteTimestamp asTimestamp(int index);
    byte[] asBinary(int index);
    int size();
    List set(int index, long value);
    List set(int index, boolean value);
    List set(int index, double value);
    List set(int index, String value);
    List set(int index, AbsoluteTimestamp value);
    List set(int index, byte[] value);
    List setNull(int index);
    List insert(int index, long value);
    List insert(int index, boolean value);
    List insert(int index, double value);
    List insert(int index, String value);
    List insert(int index, AbsoluteTimestamp value);
    List insert(int index, byte[] value);
    List insertNull(int index);
    List append(long value);
    List append(boolean value);
    List append(double value);
    List append(String value);
    List append(AbsoluteTimestamp value);
    List append(byte[] value);
    List appendNull();
    List deleteItem(int index);
    List move(int from, int to);
    boolean isValid();
}

