// Stand-in for the bank SDK's spoiler state source (spoilers.SpoilerStateProvider, missing from this
// checkout): a screen or activity that tells its spoilers whether hidden amounts are covered now.
package com.yandex.bank.core.design.spoiler

import kotlinx.coroutines.flow.Flow

interface SpoilerStateProvider {

    /** true while the amounts are to be covered. */
    fun spoilerStateFlow(): Flow<Boolean>
}
