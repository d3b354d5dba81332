/*
 * Parcelable image source with two variants: a drawable resource id or a themed URL entity.
 * Callers branch on which subtype they receive.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import kotlinx.parcelize.Parcelize

sealed interface ResultImage : Parcelable {
    @Parcelize
    data class Resource(val drawableres: Int) : ResultImage

    @Parcelize
    data class Url(val url: ThemedImageUrlEntity) : ResultImage
}
