/*
 * Reads and writes ScannerArea as a JSON object whose only known key is "area", passing the array
 * of TimeArea elements to an adapter obtained from Moshi. fromJson collects the value while
 * walking the object and builds the result only after endObject. toJson always writes the key,
 * even when area is null.
 */
package com.yandex.mobile.drive.map.content.scanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.mobile.drive.map.content.scanner.ScannerArea.TimeArea

class ScannerAreaJsonAdapter(moshi: Moshi) : JsonAdapter<ScannerArea>() {
    private val options: JsonReader.Options = JsonReader.Options.of("area")

    private val areasAdapter = moshi.adapter<Array<TimeArea>>(
            Types.arrayOf(TimeArea::class.java),
            emptySet(), "area")

    override fun fromJson(reader: JsonReader): ScannerArea {
        var areas: Array<TimeArea>? = null
        // The flag tells a missing key apart from an explicit null: only a key that is present
        // assigns area, so a missing one leaves the default untouched.
        var areas_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areas = areasAdapter.fromJson(reader)
                    areas_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The polygons map of the result stays empty until fillPolygons is called on it.
        return ScannerArea().apply {
            if (areas_set) area = areas
        }
    }

    override fun toJson(writer: JsonWriter, value: ScannerArea?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area")
        areasAdapter.toJson(writer, value.area)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScannerArea)"
    }
}
