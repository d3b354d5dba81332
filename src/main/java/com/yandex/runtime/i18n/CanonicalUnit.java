package com.yandex.runtime.i18n;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Base (system) unit and its value. Used in navigation and other places where explicit unit
 * denomination is needed.
 */
public class CanonicalUnit implements Serializable {

    public String unit;

    public double value;

    /**
     * @hide
     */
    public CanonicalUnit() {
    }

    /**
     * Create new CanonicalUnit.
     *
     * @param unit unitary abbreviation
     * @param value value of the unit
     */
    public CanonicalUnit(String unit, double value) {
        // Only this constructor rejects a null unit; the no-argument one leaves it null until
        // serialize fills it.
        if (unit == null) {
            throw new IllegalArgumentException("Required field \"unit\" cannot be null");
        }

        this.unit = unit;
        this.value = value;
    }

    /**
     * Unitary abbreviation
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Value of the unit
     */
    public double getValue() {
        return value;
    }

    @Override
    public void serialize(Archive archive) {
        // Each field is reassigned from the archive's result, so the order of these calls fixes
        // the archive layout.
        unit = archive.add(unit, false
        );
        value = archive.add(value);
    }
}
