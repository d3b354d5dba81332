/*
 * Makes sessions of one kind: load returns a stored session or null, and create returns a new one.
 */
package com.yandex.metrica.impl.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface SessionFactory<A> {

    @Nullable
    Session2 load();

    @NonNull
    Session2 create(@Nullable A arg);
}
