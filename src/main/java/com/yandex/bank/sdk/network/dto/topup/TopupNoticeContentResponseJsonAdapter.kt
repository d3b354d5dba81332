/*
 * Reads and writes TopupNoticeContentResponse through three adapters from Moshi: one String
 * adapter shared by title, description and image, one for Themes<String> and one for the nested
 * Button. fromJson accepts keys in any order, skips unknown ones, and constructs the response only
 * after the object closes. Four fields are required and throw when they are absent or null, and
 * only themed_image may be missing. toJson always writes all five keys in declaration order.
 */
package com.yandex.bank.sdk.network.dto.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

/**
 * JsonAdapter for [TopupNoticeContentResponse].
 */
class TopupNoticeContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopupNoticeContentResponse>() {

  /**
   * The position in this list is the selectName result: title 0, description 1, image 2,
   * themed_image 3, button 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image",
      "themed_image", "button")

  /**
   * One instance serves all three String fields, and "title" is only the field name passed to
   * Moshi for this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val themesAdapter: JsonAdapter<Themes<String>?> = moshi.adapter(Types.newParameterizedType(
      Themes::class.java, String::class.java), emptySet(), "themedImage")

  private val buttonAdapter: JsonAdapter<TopupNoticeContentResponse.Button> =
      moshi.adapter(TopupNoticeContentResponse.Button::class.java, emptySet(), "button")

  public override fun fromJson(reader: JsonReader): TopupNoticeContentResponse {
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var themedImage: Themes<String>? = null
    var button: TopupNoticeContentResponse.Button? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        // There is no null check here, so a JSON null and an absent key both leave themedImage
        // null.
        3 -> themedImage = themesAdapter.fromJson(reader)
        4 -> button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button", "button",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopupNoticeContentResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        themedImage = themedImage,
        button = button ?: throw Util.missingProperty("button", "button", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopupNoticeContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("themed_image")
    themesAdapter.toJson(writer, value_.themedImage)
    writer.name("button")
    buttonAdapter.toJson(writer, value_.button)
    writer.endObject()
  }

  /**
   * 48 = 21 for "GeneratedJsonAdapter(" + 26 for the class name + 1 for ')'.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TopupNoticeContentResponse").append(')')
  }
}
