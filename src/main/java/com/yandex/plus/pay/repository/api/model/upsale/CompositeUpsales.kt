/*
 * Groups upsales under a session id and an offers batch id; each item's Meta holds its own pair
 * too.
 */
package com.yandex.plus.pay.repository.api.model.upsale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompositeUpsales(
    val sessionId: String,
    val offersBatchId: String,
    val list: List<CompositeUpsale>,
) : Parcelable
