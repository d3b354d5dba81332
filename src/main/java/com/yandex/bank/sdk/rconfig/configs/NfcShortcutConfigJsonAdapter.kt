/*
 * Converts NfcShortcutConfig to and from JSON, where is_promo_enabled is required and
 * shortcut_promo_interval_in_days may be absent or null. Each field has its own Moshi adapter: a
 * boolean one for the flag and a boxed integer one for the interval. fromJson fills nullable
 * locals and builds the config after the object closes.
 */
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NfcShortcutConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NfcShortcutConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_promo_enabled",
      "shortcut_promo_interval_in_days")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPromoEnabled")

  /**
   * The boxed Int type lets this adapter return null for a JSON null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shortcutPromoIntervalInDays")


  override fun toString(): String = "GeneratedJsonAdapter(NfcShortcutConfig)"

  override fun fromJson(reader: JsonReader): NfcShortcutConfig {
    // The flag is held as Boolean? so that an absent key can be told apart from false before
    // construction.
    var isPromoEnabled: Boolean? = null
    var shortcutPromoIntervalInDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isPromoEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPromoEnabled", "is_promo_enabled", reader)
        // There is no null check here, because an absent key and a JSON null both leave the
        // interval null.
        1 -> shortcutPromoIntervalInDays = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NfcShortcutConfig(
        isPromoEnabled = isPromoEnabled ?: throw Util.missingProperty("isPromoEnabled",
            "is_promo_enabled", reader),
        shortcutPromoIntervalInDays = shortcutPromoIntervalInDays
    )
  }

  override fun toJson(writer: JsonWriter, value_: NfcShortcutConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_promo_enabled")
    booleanAdapter.toJson(writer, value_.isPromoEnabled)
    writer.name("shortcut_promo_interval_in_days")
    integerAdapter.toJson(writer, value_.shortcutPromoIntervalInDays)
    writer.endObject()
  }
}
