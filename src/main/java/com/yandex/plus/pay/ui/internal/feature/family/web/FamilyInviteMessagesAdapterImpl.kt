/*
 * Parses raw message strings into FamilyInviteOutMessage objects as JSON on the injected
 * dispatcher. It uses a Gson copy that has FamilyInviteOutMessageDeserializer registered for that
 * type.
 */
package com.yandex.plus.pay.ui.internal.feature.family.web

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import familyinvite.FamilyInviteMessagesAdapter
import familyinvite.FamilyInviteOutMessage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class FamilyInviteMessagesAdapterImpl(
    gson: Gson,
    private val defaultDispatcher: CoroutineDispatcher,
) : FamilyInviteMessagesAdapter {

    /**
     * This copy is built on first use, and newBuilder keeps the injected Gson's existing settings.
     */
    private val jsMessagesGson by lazy {
        gson.newBuilder()
            .registerTypeAdapter(FamilyInviteOutMessage::class.java, FamilyInviteOutMessageDeserializer())
            .create()
    }

    override suspend fun parseMessage(message: String): FamilyInviteOutMessage? = withContext(defaultDispatcher) {
        jsMessagesGson.fromJson(
            message,
            object : TypeToken<FamilyInviteOutMessage>() {}.type,
        )
    }
}
