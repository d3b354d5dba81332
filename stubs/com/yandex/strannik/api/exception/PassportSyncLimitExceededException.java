package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportSyncLimitExceededException (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class PassportSyncLimitExceededException extends com.yandex.strannik.api.exception.PassportException {
    public PassportSyncLimitExceededException() { super(); }
    public PassportSyncLimitExceededException(String p0) { super(p0); }
    public PassportSyncLimitExceededException(Throwable p0) { super(p0); }
    public PassportSyncLimitExceededException(String p0, Throwable p1) { super(p0, p1); }
}
