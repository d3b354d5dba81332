/*
 * Converts Me2MeDebitAutoPullPageContent to and from JSON with Moshi. One adapter is resolved per
 * field type when the object is built. fromJson scans the object's keys, whatever their order,
 * through the options table into nullable locals. It rejects an explicit null in a required field
 * as soon as it reads it, and checks for required fields that never arrived only after endObject.
 * toJson needs a non-null value and writes the six keys in declaration order.
 */
package com.yandex.bank.feature.transfer.version2.internal.network.dto.me2me

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.ActionButtonDto
import com.yandex.bank.core.common.data.network.dto.Themes
import com.yandex.bank.core.transfer.utils.domain.dto.PageHeaderDto

internal class Me2MeDebitAutoPullPageContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Me2MeDebitAutoPullPageContent>() {
  /**
   * Positions in this table must match the when branches in fromJson, from 0 for header through 5
   * for legal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "bank_logo", "title",
      "description", "button", "legal")

  private val headerAdapter: JsonAdapter<PageHeaderDto?> = moshi.adapter(PageHeaderDto::class.java,
      emptySet(), "header")

  /**
   * This adapter is typed nullable although bankLogo is required. fromJson turns a null result
   * into unexpectedNull, and toJson only ever passes the non-null field.
   */
  private val bankLogoAdapter: JsonAdapter<Themes<String>?> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, String::class.java), emptySet(),
      "bankLogo")

  /**
   * This adapter is shared by title and description, which are both required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val buttonAdapter: JsonAdapter<ActionButtonDto> =
      moshi.adapter(ActionButtonDto::class.java, emptySet(), "button")

  /**
   * Legal gets its own nullable String adapter, so a null value is stored instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "legal")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("Me2MeDebitAutoPullPageContent").append(')') }

  override fun fromJson(reader: JsonReader): Me2MeDebitAutoPullPageContent {
    var header: PageHeaderDto? = null
    var bankLogo: Themes<String>? = null
    var title: String? = null
    var description: String? = null
    var button: ActionButtonDto? = null
    var legal: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Header may be null or missing, and in either case its local just stays null.
        0 -> header = headerAdapter.fromJson(reader)
        1 -> bankLogo = bankLogoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankLogo",
            "bank_logo", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        4 -> button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button",
            "button", reader)
        5 -> legal = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped by name and value, so extra fields in the payload do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared fail here. For example, JSON with only title,
    // description and button throws missingProperty for bankLogo before the other checks run.
    return Me2MeDebitAutoPullPageContent(
        header = header,
        bankLogo = bankLogo ?: throw Util.missingProperty("bankLogo", "bank_logo", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        button = button ?: throw Util.missingProperty("button", "button", reader),
        legal = legal
    )
  }

  override fun toJson(writer: JsonWriter, value: Me2MeDebitAutoPullPageContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("bank_logo")
    bankLogoAdapter.toJson(writer, value.bankLogo)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.name("legal")
    nullableStringAdapter.toJson(writer, value.legal)
    writer.endObject()
  }
}
