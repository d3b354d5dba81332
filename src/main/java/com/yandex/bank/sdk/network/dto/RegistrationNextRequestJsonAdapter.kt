/*
 * Reads and writes RegistrationNextRequest for Moshi: fromJson collects the three optional strings
 * in any key order into locals and then builds the object, and toJson writes all three keys in a
 * fixed order.
 */
package com.yandex.bank.sdk.network.dto

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class RegistrationNextRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationNextRequest>() {

    private val options : JsonReader.Options = JsonReader.Options.of("origin_deeplink","action_after_success","registration_action")
    /**
     * This single String adapter is reused for all three properties.
     */
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"originDeeplink")
    public override fun fromJson(reader : JsonReader) : RegistrationNextRequest {
        var originDeeplink : String? = null
        var actionAfterSuccess : String? = null
        var registrationAction : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it has to be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> originDeeplink = stringAdapter.fromJson(reader)
                1 -> actionAfterSuccess = stringAdapter.fromJson(reader)
                2 -> registrationAction = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All three properties are nullable, so missing or null keys never fail; an empty object
        // gives an instance with all three null.
        return RegistrationNextRequest(originDeeplink,actionAfterSuccess, registrationAction)
    }

    public override fun toJson(writer : JsonWriter,value : RegistrationNextRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("origin_deeplink")
        stringAdapter.toJson(writer,value.originDeeplink)
        writer.name("action_after_success")
        stringAdapter.toJson(writer,value.actionAfterSuccess)
        writer.name("registration_action")
        stringAdapter.toJson(writer,value.registrationAction)
        writer.endObject()
    }

    /**
     * 45 equals 21 prefix characters, 23 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("RegistrationNextRequest")
        append(')')
    }
}
