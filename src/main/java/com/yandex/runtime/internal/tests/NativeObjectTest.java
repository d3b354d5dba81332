/*
 * Builds a ManagerBinding on a natively created object, calls doSmth once, then keeps allocating
 * until the heap runs out.
 */
package com.yandex.runtime.internal.tests;

import com.yandex.runtime.NativeObject;

import java.util.ArrayList;
import java.util.List;

public class NativeObjectTest {
    public void doTest() {
        ManagerBinding manager = new ManagerBinding(createNative());
        manager.doSmth();

        // Allocate until memory runs out, then release everything and request a GC.
        List<Byte[]> arrays = new ArrayList<>();
        boolean oomCatched = false;
        while (!oomCatched) {
            try {
                // Each array holds 104,857,600 null Byte references, so its size is that count
                // times the reference size, not 100 MiB.
                arrays.add(new Byte[100 * 1024 * 1024]);
            } catch (OutOfMemoryError oom) {
                oomCatched = true;
                arrays.clear();
                System.gc();
            }
        }
    }

    public static native NativeObject createNative();
}
