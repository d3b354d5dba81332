/*
 * Collects cancelables so they can be cancelled together; cancelAll cancels each in insertion
 * order, then empties the list, so a repeat call does nothing.
 */
package com.yandex.strannik.internal.async;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class CancelableList {

    public List<Cancelable> cancelables = new ArrayList<>();

    public final void cancelAll() {
        for (Cancelable c : cancelables) {
            c.cancel();
        }
        cancelables.clear();
    }

    public final void add(Cancelable cancelable) {
        cancelables.add(cancelable);
    }
}
