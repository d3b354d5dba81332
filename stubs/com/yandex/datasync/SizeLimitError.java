package com.yandex.datasync;

/** Stand-in for the maker's DataSync error: the database grew over its size limit. */
public interface SizeLimitError extends com.yandex.runtime.Error {
}
