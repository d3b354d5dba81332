package com.yandex.runtime.network.internal;

/** Stand-in for the maker's MapKit runtime listener of network record/replay files (the project passes none). */
public interface FileOperationsListener {
}
