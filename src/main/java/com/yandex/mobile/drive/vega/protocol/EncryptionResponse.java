/*
 * Wraps a native encryption-response object by raw pointer; ownsNative decides whether close()
 * frees it, and finalize() calls close() as a fallback.
 */
package com.yandex.mobile.drive.vega.protocol;

public class EncryptionResponse {
  public transient long nativePtr;
  public transient boolean ownsNative;

  public EncryptionResponse(long ptr, boolean owns) {
    ownsNative = owns;
    nativePtr = ptr;
  }

  public EncryptionResponse() {
    this(VegaProtocolJNI.new_EncryptionResponse(), true);
  }

  public synchronized void close() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        VegaProtocolJNI.delete_EncryptionResponse(nativePtr);
      }

      nativePtr = 0;
    }
  }

  public boolean isWrongTime() {
    // Reads through nativePtr, which close() sets to 0.
    return VegaProtocolJNI.EncryptionResponse_isWrongTime_get(nativePtr, this);
  }

  public void finalize() {
    close();
  }
}
