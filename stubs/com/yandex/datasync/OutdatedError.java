package com.yandex.datasync;

/** Stand-in for the maker's DataSync error: the local copy is older than the server's. */
public interface OutdatedError extends com.yandex.runtime.Error {
}
