/*
 * Reads and writes ResponseError.Info as JSON. Reading walks the object once, sends each known key
 * to its value adapter, skips unknown keys with their values, and copies into a new Info only the
 * fields whose keys appeared. Writing always emits all four keys in a fixed order, passing null
 * fields on to the value adapters. The nested car and model objects go through the Car and Model
 * adapters obtained from Moshi.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseError_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseError.Info>() {
    /**
     * The order here fixes the indices matched in fromJson: 0 error_code, 1 may_retry_with_force,
     * 2 car, 3 model.
     */
    private val options = JsonReader.Options.of("error_code", "may_retry_with_force", "car", "model")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "errorCode")

    /**
     * javaObjectType asks for the boxed Boolean, matching the nullable mayRetryWithForce field
     * rather than a primitive.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "mayRetryWithForce")

    private val carAdapter = moshi.adapter<ResponseError.Info.Car>(ResponseError.Info.Car::class.java, emptySet(), "car")

    private val modelAdapter = moshi.adapter<ResponseError.Info.Model>(ResponseError.Info.Model::class.java, emptySet(), "model")

    override fun fromJson(reader: JsonReader): ResponseError.Info {
        var errorCode: String? = null
        var mayRetryWithForce: Boolean? = null
        var car: ResponseError.Info.Car? = null
        var model: ResponseError.Info.Model? = null
        // One flag per option index; with every field starting as null, a key given as null and a
        // missing key give the same Info.
        var set0 = false
        var set1 = false
        var set2 = false
        var set3 = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, as each hit overwrites the local variable.
            when (reader.selectName(options)) {
                0 -> {
                    errorCode = stringAdapter.fromJson(reader)
                    set0 = true
                }
                1 -> {
                    mayRetryWithForce = booleanAdapter.fromJson(reader)
                    set1 = true
                }
                2 -> {
                    car = carAdapter.fromJson(reader)
                    set2 = true
                }
                3 -> {
                    model = modelAdapter.fromJson(reader)
                    set3 = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ResponseError.Info()
        if (set0) {
            result.errorCode = errorCode
        }
        if (set1) {
            result.mayRetryWithForce = mayRetryWithForce
        }
        if (set2) {
            result.car = car
        }
        if (set3) {
            result.model = model
        }
        return result
    }

    /**
     * A null value throws before anything is written, so the writer keeps its state.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseError.Info?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in options order, so the output of toJson reads back through the
        // same index mapping.
        writer.beginObject()
        writer.name("error_code")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.name("may_retry_with_force")
        booleanAdapter.toJson(writer, value_.mayRetryWithForce)
        writer.name("car")
        carAdapter.toJson(writer, value_.car)
        writer.name("model")
        modelAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResponseError.Info").append(')')
    }
}
