/*
 * Family role values, each serialized under its own constant name, including NONE.
 */
package com.yandex.plus.pay.internal.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FamilyRoleDto {
    @SerialName("PARENT") PARENT,
    @SerialName("CHILD") CHILD,
    NONE
}
