/*
 * Converts AgreementDto to and from JSON with Moshi, mapping snake_case keys onto the Kotlin
 * properties. fromJson collects each known key into a local nullable variable and hands values to
 * nested adapters that are built once in the constructor. It builds the object only after
 * endObject, so a required key that never appears fails at the end rather than midway. toJson
 * writes all four keys in a fixed order, logo included.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class AgreementDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementDto>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering it without reordering
   * the when branches would send keys into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("agreement_id", "title", "logo", "subscriptions")

  /**
   * Both id and title use this adapter; the last argument only names the property in Moshi error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val logoAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(Themes::class.java,
      String::class.java), emptySet(), "logo")

  private val subscriptionsAdapter: JsonAdapter<List<SubscriptionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubscriptionDto::class.java), emptySet(),
      "subscriptions")

  override fun fromJson(reader: JsonReader): AgreementDto {
    var id: String? = null
    var title: String? = null
    var logo: Themes<String>? = null
    var subscriptions: List<SubscriptionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here at once, while a key that is absent
        // altogether is caught later by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "agreement_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> logo = logoAdapter.fromJson(reader)
        3 -> subscriptions = subscriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptions", "subscriptions", reader)
        -1 -> {
          // selectName returned -1 for a key not in options, so both its name and its value are
          // consumed and ignored instead of failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AgreementDto(
        id = id ?: throw Util.missingProperty("id", "agreement_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        logo = logo,
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgreementDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("logo")
    logoAdapter.toJson(writer, value_.logo)
    writer.name("subscriptions")
    subscriptionsAdapter.toJson(writer, value_.subscriptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AgreementDto").append(')')
  }
}
