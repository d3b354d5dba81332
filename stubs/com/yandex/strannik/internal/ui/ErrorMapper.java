package com.yandex.strannik.internal.ui;

// Stand-in for the sign-in SDK class ErrorMapper (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class ErrorMapper {
    public com.yandex.strannik.internal.ui.EventError exceptionToErrorCode(Exception p0) { throw new UnsupportedOperationException("exceptionToErrorCode"); }
    public com.yandex.strannik.internal.ui.EventError exceptionToErrorCode(Throwable p0) { throw new UnsupportedOperationException("exceptionToErrorCode"); }
    public Object getMessageId(String p0) { throw new UnsupportedOperationException("getMessageId"); }
    public com.yandex.strannik.internal.ui.EventError map(Exception p0) { throw new UnsupportedOperationException("map"); }
    public com.yandex.strannik.internal.ui.EventError map(Throwable p0) { throw new UnsupportedOperationException("map"); }
    public com.yandex.strannik.internal.ui.EventError mapException(Exception p0) { throw new UnsupportedOperationException("mapException"); }
    public com.yandex.strannik.internal.ui.EventError mapException(Throwable p0) { throw new UnsupportedOperationException("mapException"); }
    public Object resolveMessage(String p0) { throw new UnsupportedOperationException("resolveMessage"); }
    public com.yandex.strannik.internal.ui.EventError toEventError(Exception p0) { throw new UnsupportedOperationException("toEventError"); }
    public com.yandex.strannik.internal.ui.EventError toEventError(Throwable p0) { throw new UnsupportedOperationException("toEventError"); }
}
