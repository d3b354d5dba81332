package com.yandex.strannik.api.exception;

// Stand-in for the sign-in SDK class PassportSyncLimitExceededException (the maker's, missing from the checkout; never taken from a registry).
// The account was refreshed too often.
public class PassportSyncLimitExceededException extends PassportException {
    public PassportSyncLimitExceededException() {
        super("The account was refreshed too often");
    }
}
