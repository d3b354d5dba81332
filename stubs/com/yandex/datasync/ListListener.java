package com.yandex.datasync;

/** Stand-in for the maker's DataSync listener of the database list (the project passes none). */
public interface ListListener {
}
