package com.yandex.metrica.impl.core;

import java.util.Collection;
import java.util.Set;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a non-empty collection of known keys. */
public class CollectionValidator implements Validator<Collection<String>> {
    private final String name;
    private final Set<String> allowed;

    public CollectionValidator(String name, Set<String> allowed) {
        this.name = name;
        this.allowed = allowed;
    }

    @Override
    public void check(Collection<String> value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " should not be empty.");
        }
        for (String key : value) {
            if (!allowed.contains(key)) {
                throw new IllegalArgumentException(name + " has an unknown key: " + key);
            }
        }
    }
}
