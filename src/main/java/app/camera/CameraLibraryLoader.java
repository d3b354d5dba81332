package app.camera;

import n1.w.c.x;

public final class CameraLibraryLoader {
    public static final n1.z.h[] delegatedProperties;

    public static final n1.d_2 librariesLazy;

    static {
        // The single entry describes the loadLibraries getter. librariesLazy is built from
        // LibraryLoadAction.INSTANCE.
        n1.z.h[] properties = new n1.z.h[1];
        n1.w.c.q property = new n1.w.c.q(x.a.a(CameraLibraryLoader.class, "camera_prodRelease"), "loadLibraries",
                "getLoadLibraries()Lkotlin/Unit;");
        x.a.a(property);
        properties[0] = property;
        delegatedProperties = properties;
        librariesLazy = d.i.a.b.e.r.f.a(LibraryLoadAction.INSTANCE);
    }
}
