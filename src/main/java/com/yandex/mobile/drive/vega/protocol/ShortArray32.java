/*
 * Wraps a native short array that is either owned or borrowed; the no-argument constructor
 * allocates and owns one, and close() frees it only when owned.
 */
package com.yandex.mobile.drive.vega.protocol;

public class ShortArray32 {
  public transient long nativePtr;
  public transient boolean ownsNative;

  public ShortArray32(long ptr, boolean owns) {
    ownsNative = owns;
    nativePtr = ptr;
  }

  public static long getPointer(final ShortArray32 value) {
    // Lets callers hand a possibly null wrapper to JNI as pointer 0.
    return value == null ? 0 : value.nativePtr;
  }

  public ShortArray32() {
    this(VegaProtocolJNI.new_ShortArray32__SWIG_0(), true);
  }

  public synchronized void close() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        VegaProtocolJNI.delete_ShortArray32(nativePtr);
      }

      nativePtr = 0;
    }
  }

  public void setValue(int i, short val) {
    VegaProtocolJNI.ShortArray32_set(nativePtr, this, i, val);
  }

  public void finalize() {
    close();
  }
}
