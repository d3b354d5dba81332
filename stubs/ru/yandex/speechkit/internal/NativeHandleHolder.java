package ru.yandex.speechkit.internal;

/** Stand-in for the maker's SpeechKit base (missing from the checkout): an object with a handle of its native peer. */
public abstract class NativeHandleHolder {
    private long nativeHandle;

    public long getNativeHandle() {
        return nativeHandle;
    }

    public void setNativeHandle(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /** Releases the peer behind the handle. */
    public abstract void destroyHandle(long handle);

    public void destroy() {
        long handle = nativeHandle;
        if (handle != 0) {
            nativeHandle = 0;
            destroyHandle(handle);
        }
    }
}
