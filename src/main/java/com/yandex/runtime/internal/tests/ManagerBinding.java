/*
 * Implements Manager through native doSmth, holding the NativeObject handed to the constructor in
 * a public field.
 */
package com.yandex.runtime.internal.tests;

import com.yandex.runtime.NativeObject;

public class ManagerBinding implements Manager {

    public NativeObject nativeObject;

    @Override
    public native void doSmth();


    public ManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }


}
