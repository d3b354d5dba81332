/*
 * Converts MapLayersDataContainerDto to and from a JSON object with the keys "layer" and "data".
 * The "data" value is decoded through MapLayerDataDto's adapter, and from there through the nested
 * container adapters. fromJson matches names by index and fills the instance only after the whole
 * object is read, so key order in the input does not matter.
 */
package com.yandex.mobile.drive.map.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MapLayersDataContainerDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MapLayersDataContainerDto>() {
    /**
     * selectName returns 0 for "layer" and 1 for "data", and the when branches below use these
     * numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layer", "data")

    private val layerAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "layer")

    private val dataAdapter: JsonAdapter<MapLayerDataDto?> = moshi.adapter(MapLayerDataDto::class.java,
        emptySet(), "data")

    public override fun fromJson(reader: JsonReader): MapLayersDataContainerDto {
        reader.beginObject()
        var layer: String? = null
        var data: MapLayerDataDto? = null
        var layer_set = false
        var data_set = false
        // Unknown keys are skipped together with their values, and a repeated key keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layer = layerAdapter.fromJson(reader)
                    layer_set = true
                }
                1 -> {
                    data = dataAdapter.fromJson(reader)
                    data_set = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = MapLayersDataContainerDto()
        if (layer_set) {
            result.layer = layer
        }
        if (data_set) {
            result.data = data
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: MapLayersDataContainerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, layer first. A null property is passed to its adapter as
        // null.
        writer.beginObject()
        writer.name("layer")
        layerAdapter.toJson(writer, value_.layer)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 47 = 21 prefix characters + 25 for the class name + 1 closing parenthesis, the exact length.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MapLayersDataContainerDto").append(')')
    }
}
