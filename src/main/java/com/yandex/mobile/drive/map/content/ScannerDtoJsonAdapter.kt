/*
 * Reads and writes ScannerDto with Moshi: show goes through the adapter Moshi provides for
 * IsochronsDto, and update goes through a nullable Long adapter. Reading fills locals first and
 * then copies only the keys that appeared onto a new ScannerDto. Writing emits both keys in order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ScannerDto].
 */
internal class ScannerDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScannerDto>() {

    /**
     * Index 0 is show and 1 is update, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show", "update")

    private val showAdapter: JsonAdapter<IsochronsDto?> =
        moshi.adapter(IsochronsDto::class.java, emptySet(), "show")

    private val updateAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "update")

    override fun fromJson(reader: JsonReader): ScannerDto {
        reader.beginObject()

        var show: IsochronsDto? = null
        var showSet = false

        var update: Long? = null
        var updateSet = false

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    show = this.showAdapter.fromJson(reader)
                    showSet = true
                }

                1 -> {
                    update = this.updateAdapter.fromJson(reader)
                    updateSet = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key present with null still overwrites the default because its flag is set; a missing
        // key leaves the default untouched.
        val result = ScannerDto()
        if (showSet) {
            result.show = show
        }

        if (updateSet) {
            result.update = update
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value: ScannerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Both keys are written on each call, even when their values are null.
            writer.beginObject()
            writer.name("show")
            this.showAdapter.toJson(writer, value.show)
            writer.name("update")
            this.updateAdapter.toJson(writer, value.update)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // 32 is the exact length: 21 for GeneratedJsonAdapter(, 10 for ScannerDto and 1 for the
        // parenthesis.
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("ScannerDto").append(')')
        return sb.toString()
    }
}
