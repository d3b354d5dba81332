/*
 * Maps CardClaimingStaticInfoResponse to and from JSON, delegating each field to an adapter that
 * the constructor obtains from Moshi once. fromJson collects the five fields into local nullables
 * in whatever key order arrives, then builds the response, requiring pan and cvv and leaving the
 * hints and themes null when absent. toJson writes all five keys in a fixed order, and one string
 * adapter serves both promo hints.
 */
package com.yandex.bank.feature.card.internal.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.bank.core.common.data.network.dto.Themes

internal class CardClaimingStaticInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardClaimingStaticInfoResponse>() {
  /**
   * Positions in this list are the indices selectName returns in fromJson, so reordering it means
   * changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pan", "cvv", "promo_hint_pan",
      "promo_hint_cvv", "themes")

  private val panAdapter: JsonAdapter<CardClaimingPanResponse> =
      moshi.adapter(CardClaimingPanResponse::class.java, emptySet(), "pan")

  private val cvvAdapter: JsonAdapter<CardClaimingCvvResponse> =
      moshi.adapter(CardClaimingCvvResponse::class.java, emptySet(), "cvv")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hintPan")

  /**
   * The parameterized type lets Moshi resolve an adapter for Themes with CardClaimingTheme as its
   * type argument rather than for the raw class.
   */
  private val themesAdapter: JsonAdapter<Themes<CardClaimingTheme>> =
      moshi.adapter(Types.newParameterizedType(Themes::class.java, CardClaimingTheme::class.java),
      emptySet(), "themes")

  override fun fromJson(reader: JsonReader): CardClaimingStaticInfoResponse {
    var pan: CardClaimingPanResponse? = null
    var cvv: CardClaimingCvvResponse? = null
    var hintPan: String? = null
    var hintCvv: String? = null
    var themes: Themes<CardClaimingTheme>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the pan or cvv adapter yields null, unexpectedNull throws at once, whereas a null
        // hint or themes value is simply stored.
        0 -> pan = panAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pan", "pan",
            reader)
        1 -> cvv = cvvAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv",
            reader)
        2 -> hintPan = stringAdapter.fromJson(reader)
        3 -> hintCvv = stringAdapter.fromJson(reader)
        4 -> themes = themesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with pan and cvv but no themes yields themes = null, while a body
    // missing cvv throws a missing-property error.
    return CardClaimingStaticInfoResponse(
        pan = pan ?: throw Util.missingProperty("pan", "pan", reader),
        cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader),
        hintPan = hintPan, 
        hintCvv = hintCvv, 
        themes = themes
    )
  }

  override fun toJson(writer: JsonWriter, value_: CardClaimingStaticInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pan")
    panAdapter.toJson(writer, value_.pan)
    writer.name("cvv")
    cvvAdapter.toJson(writer, value_.cvv)
    writer.name("promo_hint_pan")
    stringAdapter.toJson(writer, value_.hintPan)
    writer.name("promo_hint_cvv")
    stringAdapter.toJson(writer, value_.hintCvv)
    writer.name("themes")
    themesAdapter.toJson(writer, value_.themes)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CardClaimingStaticInfoResponse").append(')')
    }
}
