package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): an event name must not be empty. */
public class NonEmptyStringValidator implements Validator<String> {
    @Override
    public void check(String value) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException("Event name should not be empty.");
        }
    }
}
