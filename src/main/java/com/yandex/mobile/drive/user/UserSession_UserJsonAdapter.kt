package com.yandex.mobile.drive.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.yandex.mobile.drive.user.UserSession.CreditCard
import com.yandex.mobile.drive.user.UserSession.User
import com.yandex.mobile.drive.user.UserSession.UserDetails

/**
 * Handles the UserSession.User JSON object, sending details to a UserDetails adapter and
 * credit_card to a CreditCard adapter, both obtained from Moshi. The card property is named
 * differently from its key, so both reading and writing translate between card and credit_card.
 */
class UserSession_UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details", "credit_card")

  private val detailsAdapter: JsonAdapter<UserDetails> = moshi.adapter(UserDetails::class.java,
      emptySet(), "details")

  private val creditCardAdapter: JsonAdapter<CreditCard> = moshi.adapter(CreditCard::class.java,
      emptySet(), "card")

  /**
   * 38 is 21 for the prefix, 16 for UserSession.User and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserSession.User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    reader.beginObject()
    var details: UserDetails? = null
    var details_set = false
    var card: CreditCard? = null
    var card_set = false
    while (reader.hasNext()) {
      // Index 1 is credit_card and is stored into card. Unknown keys give -1 and are skipped
      // together with their whole value, nested or not.
      when (reader.selectName(options)) {
        0 -> {
            details = detailsAdapter.fromJson(reader)
            details_set = true
        }
        1 -> {
            card = creditCardAdapter.fromJson(reader)
            card_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A User read without a details key keeps whatever the constructor set.
    return User().apply {
      if (details_set) {
          this.details = details
      }
      if (card_set) {
          this.card = card
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    // Written under credit_card, not under the property name card.
    writer.name("credit_card")
    creditCardAdapter.toJson(writer, value_.card)
    writer.endObject()
  }
}
