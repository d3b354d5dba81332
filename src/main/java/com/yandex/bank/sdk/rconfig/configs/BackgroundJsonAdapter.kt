/*
 * Converts Background to and from a JSON object using Moshi adapters fetched at construction.
 * Because image has a default, fromJson records in a bit mask whether it was supplied. It then
 * either calls the constructor directly or calls Kotlin's synthetic defaults constructor through a
 * reflectively looked-up, cached Constructor. color is required: a JSON null throws unexpectedNull
 * and an absent key throws missingProperty.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

import java.lang.reflect.Constructor

public class BackgroundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Background>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image", "color")

  private val imageAdapter: JsonAdapter<ThemedParameter<String>?> =
      moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "image")

  private val colorAdapter: JsonAdapter<ThemedParameter<String>> =
      moshi.adapter(Types.newParameterizedType(ThemedParameter::class.java, String::class.java), emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<Background>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Background").append(')')
    }

  public override fun fromJson(reader: JsonReader): Background {
    var image: ThemedParameter<String>? = null
    var color: ThemedParameter<String>? = null
    // Bit 0 stands for image; all bits start set, meaning use the default, and a bit is cleared
    // once its parameter is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          image = imageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
              "color", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "image" present, mask0 becomes 0xfffffffe and the plain constructor runs;
    // without it, mask0 stays -1 and image takes its declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Background(
          image = image,
          color = color ?: throw Util.missingProperty("color", "color", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Background> = this.constructorRef ?:
          Background::class.java.getDeclaredConstructor(ThemedParameter::class.java,
          ThemedParameter::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the synthetic signature: parameters in order, then the mask, then a null
      // marker.
      localConstructor.newInstance(
          image, // image: ThemedParameter<String>?
          color ?: throw Util.missingProperty("color", "color", reader), // color:
          							// ThemedParameter<String>
          mask0, // mask0
          null // DefaultConstructorMarker
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Background?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
