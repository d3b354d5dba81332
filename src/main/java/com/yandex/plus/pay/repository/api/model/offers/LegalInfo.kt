/*
 * Models a legal notice as a text string plus keyed items, each either plain text or text with a
 * link target.
 */
package com.yandex.plus.pay.repository.api.model.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegalInfo(
    val text: String,
    val items: List<Item>
) : Parcelable {

    /**
     * Sealed, so a when over Item needs only the Text and Link branches.
     */
    sealed class Item : Parcelable {

        abstract val key: String

        @Parcelize
        data class Text(
            override val key: String,
            val text: String
        ) : Item()

        @Parcelize
        data class Link(
            override val key: String,
            val text: String,
            val link: String
        ) : Item()
    }
}
