/*
 * Reads and writes SettingDto as a JSON object through Moshi, using a per-field adapter fetched
 * from the given Moshi instance at construction. Reading scans the object once, keeps each value
 * in a local and records in a bit mask whether property, the only defaulted parameter, appeared.
 * If it did, the constructor runs directly; if not, the synthetic defaults constructor is found by
 * reflection, cached and called with the mask. Writing emits all five names in a fixed order.
 */
package com.yandex.bank.feature.settings.api.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SettingDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettingDto>() {
  /**
   * Name order fixes the indexes selectName returns: key 0, title 1, description 2, enabled 3,
   * property 4; the when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "description",
      "enabled", "property")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")

  private val nullableSettingPropertyDtoAdapter: JsonAdapter<SettingPropertyDto?> =
      moshi.adapter(SettingPropertyDto::class.java, emptySet(), "property")

  /**
   * Filled by the first reflective lookup; threads racing may each look it up, and either result
   * is stored.
   */
  @Volatile
  private var constructorRef: Constructor<SettingDto>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SettingDto").append(')') }

  override fun fromJson(reader: JsonReader): SettingDto {
    // All bits set means no defaulted argument supplied yet; bit 4 (0x10) belongs to property, so
    // clearing it gives 0xffffffef, which is -17.
    var constructorMask = -1
    reader.beginObject()
    var key: String? = null
    var accu1: String? = null
    var accu2: String? = null
    var accu3: Boolean? = null
    var accu4: SettingPropertyDto? = null
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with unexpectedNull; an absent key is caught later by
          // missingProperty.
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        }
        1 -> {
          accu1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> accu2 = nullableStringAdapter.fromJson(reader)
        3 -> {
          accu3 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled",
              reader)
        }
        4 -> {
          accu4 = nullableSettingPropertyDtoAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, since an explicit null still replaces the
          // default.
          constructorMask = constructorMask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: JSON with no property field leaves the mask at -1, so the reflective branch runs
    // and the constructor sees bit 4 set, applying property's default of null.
    return if (constructorMask == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SettingDto(
          key = key ?: throw Util.missingProperty("key", "key", reader),
          title = accu1 ?: throw Util.missingProperty("title", "title", reader),
          description = accu2,
          enabled = accu3 ?: throw Util.missingProperty("enabled", "enabled", reader),
          property = accu4
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SettingDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          SettingPropertyDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
      localConstructor.newInstance(
          key ?: throw Util.missingProperty("key", "key", reader),
          accu1 ?: throw Util.missingProperty("title", "title", reader),
          accu2,
          accu3 ?: throw Util.missingProperty("enabled", "enabled", reader),
          accu4,
          constructorMask,
          null as kotlin.jvm.internal.DefaultConstructorMarker?
      )
    }
  }

  /**
   * Null description or property values are handed to the writer, which emits them as JSON null or
   * drops the name depending on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SettingDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("property")
    nullableSettingPropertyDtoAdapter.toJson(writer, value_.property)
    writer.endObject()
  }
}
