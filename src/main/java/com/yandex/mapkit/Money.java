/*
 * Represents an amount as a number, display text and a currency string. The constructor checks
 * both strings before storing anything, so no object is produced when either is null. serialize
 * exchanges the number and both strings with an Archive.
 */
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Money implements Serializable {
    public double value;
    public String text;
    public String currency;

    public Money() {}

    public Money(double value, String text, String currency) {
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }
        if (currency == null) {
            throw new IllegalArgumentException("Required field \"currency\" cannot be null");
        }

        this.value = value;
        this.text = text;
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getText() {
        return text;
    }

    public double getValue() {
        return value;
    }

    @Override
    public void serialize(Archive archive) {
        // All three fields are reassigned from the archive's results, and both strings pass false,
        // matching their constructor null checks.
        value = archive.add(value);
        text = archive.add(text, false);
        currency = archive.add(currency, false);
    }
}
