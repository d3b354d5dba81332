/*
 * Parent profile for kotlinx.serialization; every field defaults to null, so missing keys still
 * decode.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ParentInfoDto(
    val displayName: String? = null,
    val fio: String? = null,
    val image: String? = null,
    val login: String? = null,
    val publicName: String? = null,
)
