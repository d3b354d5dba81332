/*
 * Holds the lazy value that loads the camera libraries. librariesLazy is built from
 * LibraryLoadAction.INSTANCE when the class is initialised. delegatedProperties records the Kotlin
 * package-level property "loadLibraries" whose getter reads it.
 */
package app.camera;

import kotlin.jvm.internal.Reflection;

public final class CameraLibraryLoader {
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    public static final kotlin.Lazy librariesLazy;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference0Impl property = new kotlin.jvm.internal.PropertyReference0Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinPackage(CameraLibraryLoader.class, "camera_prodRelease"), "loadLibraries",
                "getLoadLibraries()Lkotlin/Unit;");
        kotlin.jvm.internal.Reflection.property0(property);
        properties[0] = property;
        delegatedProperties = properties;
        librariesLazy = d.i.a.b.e.r.f.a(LibraryLoadAction.INSTANCE);
    }
}
