/*
 * Parses both constructor arguments with ListParser.parse, crossing them: decodedFirst comes from
 * the second argument, decodedSecond from the first.
 */
package com.yandex.strannik.internal.analytics;

import com.yandex.strannik.internal.country.ListParser;

public final class StringPair {
    public final String decodedFirst;
    public final String decodedSecond;

    public StringPair(String first, String second) {
        this.decodedFirst = ListParser.parse(second);
        this.decodedSecond = ListParser.parse(first);
    }
}
