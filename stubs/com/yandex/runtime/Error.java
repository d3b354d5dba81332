package com.yandex.runtime;

/** Stand-in for the maker's MapKit runtime error type (the interface the SDK's error bindings implement). */
public interface Error {
    boolean isValid();
}
