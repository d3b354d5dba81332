package com.yandex.runtime.bindings;

/** Stand-in for the maker's MapKit runtime: tells an Archive the element class of a list it reads or writes. */
public class ClassHandler<T> {
    public final Class<T> elementClass;

    public ClassHandler(Class<T> elementClass) {
        this.elementClass = elementClass;
    }
}
