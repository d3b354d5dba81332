/*
 * Turns a JSON string from the contacts web page into a ContactsWebMessage. Parsing goes through a
 * copy of the injected Gson that adds a private deserializer for that type. The copy is built on
 * the first parse and then reused. The deserializer picks the message by its "type" field, and for
 * errors and states it reads nested "data" fields.
 */
package com.yandex.plus.pay.ui.core.internal.tarifficator.domain.contacts

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import contactsweb.ContactsWebMessage
import contactsweb.ContactsWebMessageParser
import java.lang.reflect.Type

internal class ContactsWebMessageParserImpl(
    gson: Gson,
) : ContactsWebMessageParser {

    /**
     * Kotlin's default lazy is synchronized, so the extended instance is created once, on the
     * first parse, and shared; newBuilder keeps the injected instance's settings.
     */
    private val gsonLazy = lazy {
        gson.newBuilder()
            .registerTypeAdapter(ContactsWebMessage::class.java, Deserializer())
            .create()
    }

    private inline val gson: Gson get() = gsonLazy.value

    /**
     * The anonymous TypeToken supplies the Type for ContactsWebMessage, which routes parsing to
     * the registered Deserializer.
     */
    override fun parseContactsWebMessage(
        webMessage: String,
    ): ContactsWebMessage = gson.fromJson(webMessage, object : TypeToken<ContactsWebMessage>() {}.type)

    private class Deserializer : JsonDeserializer<ContactsWebMessage> {

        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type,
            context: JsonDeserializationContext,
        ): ContactsWebMessage {
            // A null element ends in Unknown before any field is read.
            val rawData = json?.asJsonObject
                ?: return ContactsWebMessage.Unknown

            // Unrecognized type values map to Unknown; for example {"type":"PING"} gives Unknown.
            return when (rawData.getAsJsonPrimitive("type").asString) {
                "SUCCESS" -> ContactsWebMessage.Success
                "NEED_AUTH" -> ContactsWebMessage.NeedAuth
                "ERROR" -> {
                    // The error code sits two levels down, so
                    // {"type":"ERROR","data":{"error":{"code":"x"}}} gives Error(code = "x").
                    val payload = rawData
                        .getAsJsonObject("data")
                        .getAsJsonObject("error")
                    ContactsWebMessage.Error(
                        code = payload.getAsJsonPrimitive("code").asString,
                    )
                }
                "STATE" -> {
                    val payload = rawData.getAsJsonObject("data")
                    // Only "init-started" and "loaded" are known states; any other status gives
                    // Unknown.
                    when (payload.getAsJsonPrimitive("status").asString) {
                        "init-started" -> ContactsWebMessage.InitStarted
                        "loaded" -> ContactsWebMessage.Loaded
                        else -> ContactsWebMessage.Unknown
                    }
                }
                else -> ContactsWebMessage.Unknown
            }
        }
    }
}
