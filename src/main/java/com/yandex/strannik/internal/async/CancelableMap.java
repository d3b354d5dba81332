/*
 * Holds cancelables keyed by integer in a public HashMap; callers do insertion, lookup and
 * cancellation themselves.
 */
package com.yandex.strannik.internal.async;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class CancelableMap {

    @SuppressLint("UseSparseArrays")
    public Map<Integer, Cancelable> cancelables = new HashMap<>();
}
