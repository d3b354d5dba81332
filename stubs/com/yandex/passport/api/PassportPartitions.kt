// Stand-in for the sign-in SDK's public set of account partitions, missing from this checkout. Its one
// implementation is internal.entities.Partitions.
package com.yandex.passport.api

import com.yandex.passport.internal.entities.Partitions

interface PassportPartitions : Iterable<PassportPartition> {
    fun containsPartition(partition: String): Boolean

    fun intersects(other: PassportPartitions): Boolean

    companion object {
        private val EMPTY = Partitions(emptyList())

        fun empty(): PassportPartitions = EMPTY
    }
}
