package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the named argument must not be null. */
public class NotNullValidator<T> implements Validator<T> {
    private final String name;

    public NotNullValidator(String name) {
        this.name = name;
    }

    @Override
    public void check(T value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " should not be null.");
        }
    }
}
