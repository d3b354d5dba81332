package com.yandex.datasync;

/** Stand-in for the maker's DataSync listener told when a snapshot is out of date (the project passes none). */
public interface OutdatedListener {
}
