/*
 * Reads and writes RedirectAuthUrlLoadingConfig as a JSON object with one key,
 * auth_url_loading_timeout_ms. fromJson walks the object's names and matches each against options.
 * A matched value goes to Moshi's Long adapter, and any unknown key is skipped. After endObject it
 * requires that the key appeared. toJson writes the same key back, so a round trip keeps the
 * value.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedirectAuthUrlLoadingConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedirectAuthUrlLoadingConfig>() {
    /**
     * selectName returns the position of a matched name in this list, so 0 here means
     * auth_url_loading_timeout_ms and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("auth_url_loading_timeout_ms")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java,
                emptySet(),
                "authUrlLoadingTimeoutMs")

    @Override
    override fun fromJson(reader: JsonReader): RedirectAuthUrlLoadingConfig {
        var authUrlLoadingTimeoutMs: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authUrlLoadingTimeoutMs = this.longAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key is caught after the
                    // loop; if the key is repeated, the last value wins.
                    if (authUrlLoadingTimeoutMs == null) {
                        throw Util.unexpectedNull("authUrlLoadingTimeoutMs", "auth_url_loading_timeout_ms", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (authUrlLoadingTimeoutMs == null) {
            throw Util.missingProperty("authUrlLoadingTimeoutMs", "auth_url_loading_timeout_ms", reader)
        }
        return RedirectAuthUrlLoadingConfig(authUrlLoadingTimeoutMs)
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: RedirectAuthUrlLoadingConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("auth_url_loading_timeout_ms")
        this.longAdapter.toJson(writer, value_.authUrlLoadingTimeoutMs)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "RedirectAuthUrlLoadingConfig" + ')'
    }
}
