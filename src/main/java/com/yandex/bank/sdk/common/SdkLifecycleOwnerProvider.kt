package com.yandex.bank.sdk.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

/**
 * Предоставляет хостовый [LifecycleOwner] SDK.
 *
 * Можно использовать этот объект как агрегатор событий [LifecycleOwner] для формирования поведения SDK
 * в соответствии с жизненным циклом хоста.
 *
 * @property ownerFlow поток событий [LifecycleOwner] хоста.
 */
class SdkLifecycleOwnerProvider : LifecycleEventObserver {

    /**
     * replay = 1 keeps the latest owner for late callers. With DROP_OLDEST, tryEmit never fails or
     * suspends.
     */
    private val ownerFlow = MutableSharedFlow<LifecycleOwner>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Suspends until the first event arrives, then returns the most recent owner.
     */
    suspend fun awaitOwner(): LifecycleOwner =
        ownerFlow.first()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        ownerFlow.tryEmit(source)
    }
}
