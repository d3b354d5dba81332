package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportLinkageNotPossibleException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportLinkageNotPossibleException extends com.yandex.strannik.api.exception.PassportException {
    public PassportLinkageNotPossibleException() { super(); }
    public PassportLinkageNotPossibleException(String p0) { super(p0); }
    public PassportLinkageNotPossibleException(Throwable p0) { super(p0); }
    public PassportLinkageNotPossibleException(String p0, Throwable p1) { super(p0, p1); }
}
