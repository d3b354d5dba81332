package com.yandex.plus.home.webview.bridge

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer

/**
 * Адаптер сообщений для обмена между JavaScript и Kotlin.
 * Сериализация/десериализация объектов, знаний о JS контракте.
 *
 * @param gson Gson для сериализации/десериализации JS сообщений.
 * @param outMessageDeserializer Десериализация исходящих сообщений.
 * @param inMessageSerializer Сериализация входящих сообщений.
 */
public class PlusWebMessagesAdapter(
    gson: Gson,
    outMessageDeserializer: JsonDeserializer<OutMessage> = PlusOutMessageDeserializer(gson),
    inMessageSerializer: JsonSerializer<InMessage> = PlusInMessageSerializer(gson),
) : MessagesAdapter {

    /**
     * This is a copy of the supplied Gson with the bridge adapters added, built on first use. The
     * original Gson stays unchanged.
     */
    private val jsMessagesGson: Gson by lazy {
        gson.newBuilder()
            .registerTypeAdapter(OutMessage::class.java, outMessageDeserializer)
            .registerTypeAdapter(InMessage::class.java, inMessageSerializer)
            .create()
    }

    public override fun parseOutMessage(jsonMessage: String): OutMessage =
        jsMessagesGson.fromJson(jsonMessage, OutMessage::class.java)

    /**
     * InMessage is passed explicitly because the adapter is registered for the base class only.
     * With the runtime subclass type, Gson would serialize by reflection and bypass the
     * serializer.
     */
    public override fun serializeInMessage(inMessage: InMessage): String =
        jsMessagesGson.toJson(inMessage, InMessage::class.java)
}
