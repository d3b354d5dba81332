/*
 * Parses a JSON string from the contacts collection page into a CollectContactsOutMessage on a
 * given dispatcher. It uses a lazily built copy of the injected Gson with
 * CollectContactsOutMessageDeserializer registered, and reuses that copy for later calls.
 */
package com.yandex.plus.pay.ui.internal.feature.contacts.web

import collectcontacts.CollectContactsMessagesAdapter
import collectcontacts.CollectContactsOutMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class CollectContactsMessagesAdapterImpl(
    gson: Gson,
    private val defaultDispatcher: CoroutineDispatcher,
) : CollectContactsMessagesAdapter {

    private val gsonLazy = lazy {
        gson.newBuilder()
            .registerTypeAdapter(
                CollectContactsOutMessage::class.java,
                CollectContactsOutMessageDeserializer(),
            )
            .create()
    }

    private inline val gson: Gson get() = gsonLazy.value

    override suspend fun parseMessage(
        webMessage: String,
    ): CollectContactsOutMessage = withContext(defaultDispatcher) {
        gson.fromJson(
            webMessage,
            object : TypeToken<CollectContactsOutMessage>() {}.type,
        )
    }
}
