/*
 * Converts BankCarouselRenderNew to and from a JSON object with three keys. fromJson matches keys
 * by their index in options. It requires is_new_toolbar_render_enabled and
 * is_new_settings_render_enabled to be present and non-null, and accepts is_new_api_enabled as
 * absent or null. Other keys are skipped. toJson writes all three names in a fixed order and
 * passes the optional value, null or not, to the nullable Boolean adapter.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankCarouselRenderNewJsonAdapter(moshi: Moshi) : JsonAdapter<BankCarouselRenderNew>() {

    private val options =
        JsonReader.Options.of(
            "is_new_toolbar_render_enabled",
            "is_new_settings_render_enabled",
            "is_new_api_enabled"
        )
    /**
     * Built for primitive boolean and shared by both required flags, since they have the same
     * type.
     */
    private val isNewToolbarRenderEnabledAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewToolbarRenderEnabled")
    /**
     * Looked up by the boxed Boolean class so the field can hold null. Unlike the required flags,
     * its result is not checked.
     */
    private val isNewApiEnabledAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isNewApiEnabled")


    override fun fromJson(reader: JsonReader): BankCarouselRenderNew {
        var isNewToolbarRenderEnabled: Boolean? = null
        var isNewSettingsRenderEnabled: Boolean? = null
        var isNewApiEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isNewToolbarRenderEnabled = isNewToolbarRenderEnabledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isNewToolbarRenderEnabled",
                        "is_new_toolbar_render_enabled",
                        reader
                    )
                // Index 1 reuses the toolbar adapter. A JSON null here throws unexpectedNull
                // naming isNewSettingsRenderEnabled and its JSON key.
                1 -> isNewSettingsRenderEnabled = isNewToolbarRenderEnabledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isNewSettingsRenderEnabled",
                        "is_new_settings_render_enabled",
                        reader
                    )
                // No null check here. An explicit JSON null and an absent key both leave
                // isNewApiEnabled null, and the constructor takes it as it is.
                2 -> isNewApiEnabled = isNewApiEnabledAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for any key not in options and does not consume that
                    // name. The name must be skipped before its value so the reader lines up with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"is_new_toolbar_render_enabled": true, "is_new_settings_render_enabled": false},
        // the two required locals are set and isNewApiEnabled stays null, so construction succeeds
        // with a null third field.
        return BankCarouselRenderNew(
            isNewToolbarRenderEnabled = isNewToolbarRenderEnabled ?: throw Util.missingProperty(
                "isNewToolbarRenderEnabled",
                "is_new_toolbar_render_enabled",
                reader
            ),
            isNewSettingsRenderEnabled = isNewSettingsRenderEnabled ?: throw Util.missingProperty(
                "isNewSettingsRenderEnabled",
                "is_new_settings_render_enabled",
                reader
            ),
            isNewApiEnabled = isNewApiEnabled
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankCarouselRenderNew?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("is_new_toolbar_render_enabled")
        isNewToolbarRenderEnabledAdapter.toJson(writer, value_.isNewToolbarRenderEnabled)
        writer.name("is_new_settings_render_enabled")
        isNewToolbarRenderEnabledAdapter.toJson(writer, value_.isNewSettingsRenderEnabled)
        // Unlike the two required names above, this value can be null, so the nullable adapter
        // writes it.
        writer.name("is_new_api_enabled")
        isNewApiEnabledAdapter.toJson(writer, value_.isNewApiEnabled)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BankCarouselRenderNew").append(')')
    }
}
