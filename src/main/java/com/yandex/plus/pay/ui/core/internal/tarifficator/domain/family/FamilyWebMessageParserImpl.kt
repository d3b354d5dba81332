/*
 * Turns a JSON string from the family web page into a FamilyWebMessage. It uses a lazily built
 * copy of the injected Gson with a private deserializer registered for that type. The deserializer
 * switches on the "type" field and hands the "payload" object to a helper for sharing and metrics
 * messages. An unknown type becomes Unknown, and so does a sharing or metrics type whose payload
 * is not an object.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.domain.family

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class FamilyWebMessageParserImpl(
    gson: Gson,
) : FamilyWebMessageParser {

    /**
     * Created once, on the first parse; the copy keeps the injected instance's settings and adds
     * only the deserializer.
     */
    private val gsonLazy = lazy {
        gson.newBuilder()
            .registerTypeAdapter(FamilyWebMessage::class.java, Deserializer())
            .create()
    }

    private inline val gson: Gson get() = gsonLazy.value

    override fun parseFamilyWebMessage(
        webMessage: String,
    ): FamilyWebMessage = gson.fromJson(webMessage, object : TypeToken<FamilyWebMessage>() {}.type)

    private class Deserializer : JsonDeserializer<FamilyWebMessage> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): FamilyWebMessage {
            val rawData = json?.asJsonObject ?: return FamilyWebMessage.Unknown
            // A missing payload, a JSON null or a primitive becomes null here, so the sharing and
            // metrics branches fall back to Unknown.
            val rawPayload = rawData.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject

            // READY and READY_FOR_MESSAGES need no payload and ignore it.
            return when (rawData.getAsJsonPrimitive("type").asString) {
                "READY" -> FamilyWebMessage.Ready
                "READY_FOR_MESSAGES" -> FamilyWebMessage.ReadyForMessages
                "OPEN_NATIVE_SHARING" -> rawPayload?.let(::parseNativeSharing) ?: FamilyWebMessage.Unknown
                "SEND_METRICS" -> rawPayload?.let(::parseMetrics) ?: FamilyWebMessage.Unknown
                else -> FamilyWebMessage.Unknown
            }
        }

        // Title is read with a safe call, so an absent title gives a null title; text and mimeType
        // are read directly.
        private fun parseNativeSharing(
            payload: JsonObject,
        ): FamilyWebMessage = FamilyWebMessage.OpenNativeSharing(
            title = payload.getAsJsonPrimitive("title")?.asString,
            text = payload.getAsJsonPrimitive("text").asString,
            mimeType = payload.getAsJsonPrimitive("mimeType").asString,
        )

        private fun parseMetrics(
            payload: JsonObject,
        ): FamilyWebMessage = payload
            .let {
                // The message is Metrics only when both fields are present and non-empty, so
                // {"EventName":"open","EventValue":""} gives Unknown.
                val name = it.getAsJsonPrimitive("EventName")?.asString
                val value = it.getAsJsonPrimitive("EventValue")?.asString
                if (!name.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    FamilyWebMessage.Metrics(name, value)
                } else {
                    FamilyWebMessage.Unknown
                }
            }

    }
}
