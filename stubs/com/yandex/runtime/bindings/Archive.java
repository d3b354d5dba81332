package com.yandex.runtime.bindings;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Stand-in for the maker's MapKit runtime serializer. The SDK's value types call these members from
 * serialize(Archive); each add returns the value read (reader) or the value given (writer). No archive
 * is made in this build (the native serializer is not there), so the members are only declared.
 */
public abstract class Archive {
    public abstract boolean isReader();

    public abstract boolean add(boolean value);

    public abstract int add(int value);

    public abstract long add(long value);

    public abstract float add(float value);

    public abstract double add(double value);

    public abstract ByteBuffer add(ByteBuffer value);

    public abstract String add(String value, boolean optional);

    public abstract <T extends Serializable> T add(T value, boolean optional, Class<T> type);

    public abstract <T extends Enum<T>> T add(T value, boolean optional, Class<T> type);

    public abstract <T> List<T> add(List<T> value, boolean optional, ClassHandler<T> handler);
}
