/*
 * Pairs a numeric value with its text form. The constructor requires non-null text but accepts any
 * double. serialize exchanges value and then text with an Archive, passing false for text as the
 * other required strings do.
 */
package com.yandex.mapkit;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class LocalizedValue implements Serializable {
    public double value;
    public String text;

    public LocalizedValue() {}

    public LocalizedValue(double value, String text) {
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }

        this.value = value;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public double getValue() {
        return value;
    }

    @Override
    public void serialize(Archive archive) {
        value = archive.add(value);
        text = archive.add(text, false);
    }
}
