/*
 * Pairs a check on an input with a conversion into an output.
 */
package com.yandex.metrica.impl.core;

public interface Mapper<I, O> {
    boolean test(I argument);

    O convert(I argument);
}
