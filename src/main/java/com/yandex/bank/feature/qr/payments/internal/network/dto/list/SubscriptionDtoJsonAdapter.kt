/*
 * Converts SubscriptionDto to and from JSON with Moshi, matching five snake_case keys by their
 * position in options. fromJson stores each value in a local and throws at once on a null id or
 * title. It leaves the three optional fields null when they are missing or null, and checks the
 * required keys only after the object ends. toJson writes all five keys in the same order they are
 * read.
 */
package com.yandex.bank.feature.qr.payments.internal.network.dto.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class SubscriptionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("subscription_id", "title", "description", "logo", "themed_logo")

  /**
   * This adapter serves both required strings, id and title; the null check lives in fromJson, not
   * in the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is also reused for the logo key, because description and logo are both plain
   * nullable strings.
   */
  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val themedLogoAdapter: JsonAdapter<Themes<String>> = moshi.adapter(Types.newParameterizedType(Themes::class.java,
      String::class.java), emptySet(), "themedLogo")

  override fun fromJson(reader: JsonReader): SubscriptionDto {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var logo: String? = null
    var themedLogo: Themes<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "subscription_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> logo = descriptionAdapter.fromJson(reader)
        // themed_logo is separate from logo and is decoded by the Themes<String> adapter rather
        // than as a bare string.
        4 -> themedLogo = themedLogoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionDto(
        id = id ?: throw Util.missingProperty("id", "subscription_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        logo = logo,
        themedLogo = themedLogo

    )
  }

  override fun toJson(writer: JsonWriter, value_: SubscriptionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscription_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("logo")
    descriptionAdapter.toJson(writer, value_.logo)
    writer.name("themed_logo")
    themedLogoAdapter.toJson(writer, value_.themedLogo)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of GeneratedJsonAdapter(SubscriptionDto): 21 + 15 + 1
   * characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SubscriptionDto").append(')')
  }
}
