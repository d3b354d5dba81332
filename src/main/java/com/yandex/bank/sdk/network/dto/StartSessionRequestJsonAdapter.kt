/*
 * Reads and writes StartSessionRequest, whose last two properties carry Kotlin defaults. fromJson
 * records in a bit mask which optional keys appeared. When both appeared it calls the primary
 * constructor; otherwise it falls back to a reflectively found defaults constructor that fills in
 * the missing ones. The looked-up constructor is cached in a field shared by all calls.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartSessionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartSessionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("antifraud_info",
        "skip_registration", "origin_deeplink")

    private val antifraudInfoAdapter: JsonAdapter<StartSessionRequest.AntifraudInfo> =
        moshi.adapter(StartSessionRequest.AntifraudInfo::class.java, emptySet(), "antifraudInfo")

    private val skipRegistrationAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "skipRegistration")

    private val originDeeplinkAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "originDeeplink")

    @Volatile
    private var constructorRef: Constructor<StartSessionRequest>? = null

    override fun fromJson(reader: JsonReader): StartSessionRequest {
        var antifraudInfo: StartSessionRequest.AntifraudInfo? = null
        var skipRegistration: Boolean? = null
        var originDeeplink: String? = null
        // Every bit starts set, meaning "use the default". Bit 1 (value 2) stands for
        // skipRegistration and bit 2 (value 4) for originDeeplink, and a bit is cleared once that
        // key is read, even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> antifraudInfo = antifraudInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("antifraudInfo", "antifraud_info", reader)
                1 -> {
                    skipRegistration = skipRegistrationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    originDeeplink = originDeeplinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were present.
        // Example: JSON with only skip_registration leaves mask0 at 0xfffffffd, so the else branch
        // runs and originDeeplink gets its default.
        if (mask0 == 0xfffffff9.toInt()) {
            return StartSessionRequest(
                antifraudInfo = antifraudInfo ?: throw Util.missingProperty("antifraudInfo", "antifraud_info", reader),
                skipRegistration = skipRegistration,
                originDeeplink = originDeeplink
            )
        } else {
            // Some optional fields were absent: use the synthetic defaults constructor with the bit mask
            val localConstructor: Constructor<StartSessionRequest> = this.constructorRef ?:
                StartSessionRequest::class.java.getDeclaredConstructor(StartSessionRequest.AntifraudInfo::class.java,
                    Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameters, then come the mask that tells it
            // which defaults to apply and a null marker. antifraudInfo has no default, so its bit
            // is never cleared and its absence still throws.
            return localConstructor.newInstance(
                antifraudInfo ?: throw Util.missingProperty("antifraudInfo", "antifraud_info", reader),
                skipRegistration,
                originDeeplink,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartSessionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("antifraud_info")
        antifraudInfoAdapter.toJson(writer, value_.antifraudInfo)
        writer.name("skip_registration")
        skipRegistrationAdapter.toJson(writer, value_.skipRegistration)
        writer.name("origin_deeplink")
        originDeeplinkAdapter.toJson(writer, value_.originDeeplink)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("StartSessionRequest").append(')') }
}
