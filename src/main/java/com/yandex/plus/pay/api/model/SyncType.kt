/*
 * Defines sync types; PASSPORT is the only constant, and all() returns it.
 */
package com.yandex.plus.pay.api.model

public enum class SyncType {
    PASSPORT, ;

    public companion object {

        /**
         * Return all [SyncType].
         */
        public fun all(): Set<SyncType> = setOf(PASSPORT)
    }
}
