/*
 * Reads and writes IsochronsDto as a JSON object with the keys duration and isochrons. The
 * isochrons value is handed to the ScannerArea adapter from Moshi. fromJson holds both values in
 * locals until the object closes and then builds the DTO; toJson writes both keys in a fixed
 * order.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.map.content.scanner.ScannerArea

class IsochronsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IsochronsDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "isochrons")

    /**
     * javaObjectType asks for java.lang.Long rather than the primitive long, which lets a JSON
     * null decode to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

    private val nullableScannerAreaAdapter: JsonAdapter<ScannerArea?> =
        moshi.adapter(ScannerArea::class.java, emptySet(), "isochrons")

    /**
     * The capacity matches the label length: 21 + 12 + 1 = 34.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("IsochronsDto").append(')')
        }

    override fun fromJson(reader: JsonReader): IsochronsDto? {
        var duration: Long? = null
        // A Set flag turns true when its key is read, even for JSON null; because the DTO's
        // defaults are null, an absent key and an explicit null give the same result.
        var durationSet = false
        var isochrons: ScannerArea? = null
        var isochronsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    duration = this.nullableLongAdapter.fromJson(reader)
                    durationSet = true
                }
                1 -> {
                    isochrons = this.nullableScannerAreaAdapter.fromJson(reader)
                    isochronsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return IsochronsDto().apply {
            if (durationSet) {
                this.duration = duration
            }
            if (isochronsSet) {
                this.isochrons = isochrons
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: IsochronsDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()

        writer.name("duration")
        this.nullableLongAdapter.toJson(writer, value_.duration)

        writer.name("isochrons")
        this.nullableScannerAreaAdapter.toJson(writer, value_.isochrons)

        writer.endObject()
    }
}
