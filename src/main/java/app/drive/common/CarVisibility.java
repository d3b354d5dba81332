/*
 * Exposes two boolean flags, one for cars without a number and one for cars without a location,
 * each read from a Lazy built at class load from a VisibilityFlagGetter. The static block fills
 * the Kotlin property references in the order number, then location, before INSTANCE is created.
 * Index 0 therefore belongs to the number flag and index 1 to the location flag.
 */
package app.drive.common;

import d.i.a.b.e.r.f;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CarVisibility {

    public static final CarVisibility INSTANCE;

    public static final KProperty[] carVisibilityProperties;
    public static final Lazy carWithoutLocationVisibleLazy = f.a(LazyThreadSafetyMode.NONE, VisibilityFlagGetter.locationGetter);
    public static final Lazy carWithoutNumberVisibleLazy = f.a(LazyThreadSafetyMode.NONE, VisibilityFlagGetter.numberGetter);

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl numberProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarVisibility.class), "isCarWithoutNumberVisible", "isCarWithoutNumberVisible()Z");
        Reflection.property1(numberProperty);
        properties[0] = numberProperty;
        PropertyReference1Impl locationProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarVisibility.class), "isCarWithoutLocationVisible", "isCarWithoutLocationVisible()Z");
        Reflection.property1(locationProperty);
        properties[1] = locationProperty;
        carVisibilityProperties = properties;
        INSTANCE = new CarVisibility();
    }

    public final boolean isCarWithoutNumberVisible() {
        Lazy lazy = carWithoutNumberVisibleLazy;
        KProperty property = carVisibilityProperties[0];
        // The Lazy's value is unboxed from Boolean; the VisibilityFlagGetter supplied at its
        // creation returns false from invoke.
        return ((Boolean) lazy.getValue()).booleanValue();
    }

    public final boolean isCarWithoutLocationVisible() {
        Lazy lazy = carWithoutLocationVisibleLazy;
        KProperty property = carVisibilityProperties[1];
        return ((Boolean) lazy.getValue()).booleanValue();
    }
}
