/*
 * Reads and writes WebCookieAuthorizationSpeedUp as a JSON object with the keys is_enabled,
 * touch_passport_session_url and time_to_refresh_passport_auth. fromJson gathers the three values
 * in any key order in one pass and skips unknown keys. It builds the object only after the closing
 * brace, and throws if any key is absent or explicitly null. toJson writes the keys in a fixed
 * order using the JSON names, not the property names.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebCookieAuthorizationSpeedUpJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebCookieAuthorizationSpeedUp>() {

    /**
     * Positions 0, 1 and 2 here must match the when branches below; reordering this list without
     * changing them would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "touch_passport_session_url",
            "time_to_refresh_passport_auth")

    /**
     * The primitive boolean and int adapters mean is_enabled must be a JSON boolean and the
     * interval a JSON number, with no fallback defaults.
     */
    private val isEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    private val passportSessionTouchUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "passportSessionTouchUrl")

    private val timeToRefreshPassportAuthSecAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "timeToRefreshPassportAuthSec")

    override fun fromJson(reader: JsonReader): WebCookieAuthorizationSpeedUp {
        var isEnabled: Boolean? = null
        var passportSessionTouchUrl: String? = null
        var timeToRefreshPassportAuthSec: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a repeated key, the last value read wins.
            when (reader.selectName(options)) {
                0 -> isEnabled = isEnabledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "is_enabled", reader)
                1 -> passportSessionTouchUrl = passportSessionTouchUrlAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("passportSessionTouchUrl",
                    "touch_passport_session_url", reader)
                2 -> timeToRefreshPassportAuthSec = timeToRefreshPassportAuthSecAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("timeToRefreshPassportAuthSec",
                    "time_to_refresh_passport_auth", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so when several keys are missing the error
        // names is_enabled first; for example, {"time_to_refresh_passport_auth":60} reports
        // is_enabled.
        return WebCookieAuthorizationSpeedUp(isEnabled ?: throw Util.missingProperty("isEnabled",
            "is_enabled", reader), passportSessionTouchUrl ?: throw Util.missingProperty(
                "passportSessionTouchUrl", "touch_passport_session_url", reader),
                timeToRefreshPassportAuthSec ?: throw Util.missingProperty(
                "timeToRefreshPassportAuthSec", "time_to_refresh_passport_auth", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: WebCookieAuthorizationSpeedUp?) {
        // Writing requires a non-null value; wrap this adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.name("touch_passport_session_url")
        passportSessionTouchUrlAdapter.toJson(writer,
                value.passportSessionTouchUrl)
        writer.name("time_to_refresh_passport_auth")
        timeToRefreshPassportAuthSecAdapter.toJson(writer,
                value.timeToRefreshPassportAuthSec)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, such as
     * GeneratedJsonAdapter(WebCookieAuthorizationSpeedUp).
     */
    override fun toString(): String {
        return buildString(51) { append("GeneratedJsonAdapter(").append("WebCookieAuthorizationSpeedUp").append(')') }
    }
}
