package com.yandex.strannik.internal.ui.domik;

// Stand-in for the sign-in SDK class DomikErrors (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class DomikErrors extends com.yandex.strannik.internal.ui.ErrorMapper {
    public com.yandex.strannik.internal.ui.EventError exceptionToError(Exception p0) { throw new UnsupportedOperationException("exceptionToError"); }
    public com.yandex.strannik.internal.Environment from(Throwable p0) { throw new UnsupportedOperationException("from"); }
    public Object getMessageId(String p0) { throw new UnsupportedOperationException("getMessageId"); }
    public com.yandex.strannik.internal.ui.EventError getMessageRes(Exception p0) { throw new UnsupportedOperationException("getMessageRes"); }
    public boolean isCaptchaError(String p0) { throw new UnsupportedOperationException("isCaptchaError"); }
    public boolean isErrorMessage(String p0) { throw new UnsupportedOperationException("isErrorMessage"); }
    public boolean isFatal(String p0) { throw new UnsupportedOperationException("isFatal"); }
    public boolean isInputError(String p0) { throw new UnsupportedOperationException("isInputError"); }
    public Object isLoginError(String p0) { throw new UnsupportedOperationException("isLoginError"); }
    public Object isNetworkError(Object p0) { throw new UnsupportedOperationException("isNetworkError"); }
    public boolean isUnrecoverable(String p0) { throw new UnsupportedOperationException("isUnrecoverable"); }
    public Object isValidationError(Object p0) { throw new UnsupportedOperationException("isValidationError"); }
    public com.yandex.strannik.internal.ui.EventError mapError(Throwable p0) { throw new UnsupportedOperationException("mapError"); }
    public com.yandex.strannik.internal.ui.EventError toErrorCode(Exception p0) { throw new UnsupportedOperationException("toErrorCode"); }
    public com.yandex.strannik.internal.ui.EventError toEventError(Exception p0) { throw new UnsupportedOperationException("toEventError"); }
}
