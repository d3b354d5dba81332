/*
 * Converts BankWebViewAuthHeaderDeletionConfigSchema to and from JSON with one optional key,
 * auth_query_enabled_domains. Unlike the other adapters here, reading never fails for a missing or
 * null value. The local starts as null and is passed straight to the constructor.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

class BankWebViewAuthHeaderDeletionConfigSchemaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BankWebViewAuthHeaderDeletionConfigSchema>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("auth_query_enabled_domains")

    /**
     * The adapter is typed as nullable so a JSON null passes through as a null list instead of
     * throwing.
     */
    private val authQueryEnabledDomainsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "authQueryEnabledDomains")

    public override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("BankWebViewAuthHeaderDeletionConfigSchema")
            .append(')') }

    override fun fromJson(reader: JsonReader): BankWebViewAuthHeaderDeletionConfigSchema {
        var authQueryEnabledDomains: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so {"auth_query_enabled_domains": null} and {} both
                // produce a null list.
                0 -> authQueryEnabledDomains = authQueryEnabledDomainsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankWebViewAuthHeaderDeletionConfigSchema(
            authQueryEnabledDomains = authQueryEnabledDomains
        )
    }

    override fun toJson(writer: JsonWriter, value: BankWebViewAuthHeaderDeletionConfigSchema?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even when the list is null, and the null is handed to the list
        // adapter.
        writer.name("auth_query_enabled_domains")
        authQueryEnabledDomainsAdapter.toJson(writer, value.authQueryEnabledDomains)
        writer.endObject()
    }
}
