/*
 * Maps the JSON tree of a contacts collection message to a CollectContactsOutMessage;
 * CollectContactsMessagesAdapterImpl registers it with Gson. The string in "type" picks the
 * message. Errors take their code from data.error.code, and states are told apart by data.status.
 */
package com.yandex.plus.pay.ui.internal.feature.contacts.web

import collectcontacts.CollectContactsOutMessage
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class CollectContactsOutMessageDeserializer : JsonDeserializer<CollectContactsOutMessage> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): CollectContactsOutMessage {
        // A null element yields Unknown before any field is read.
        val rawData = json?.asJsonObject
            ?: return CollectContactsOutMessage.Unknown

        // Any other type, for example "PING", gives Unknown.
        return when (rawData.getAsJsonPrimitive("type").asString) {
            "SUCCESS" -> CollectContactsOutMessage.Success
            "NEED_AUTH" -> CollectContactsOutMessage.NeedAuth
            "ERROR" -> {
                val payload = rawData
                    .getAsJsonObject("data")
                    .getAsJsonObject("error")
                CollectContactsOutMessage.Error(
                    code = payload.getAsJsonPrimitive("code").asString,
                )
            }
            "STATE" -> {
                val payload = rawData.getAsJsonObject("data")
                // Only "init-started" and "loaded" are known states;
                // {"type":"STATE","data":{"status":"done"}} gives Unknown.
                when (payload.getAsJsonPrimitive("status").asString) {
                    "init-started" -> CollectContactsOutMessage.InitStarted
                    "loaded" -> CollectContactsOutMessage.Loaded
                    else -> CollectContactsOutMessage.Unknown
                }
            }
            else -> CollectContactsOutMessage.Unknown
        }
    }
}
