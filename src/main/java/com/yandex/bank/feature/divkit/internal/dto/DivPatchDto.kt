package com.yandex.bank.feature.divkit.internal.dto

import Bb.c_2
import Bb.d_2
import com.yandex.bank.core.common.data.network.adapters.RawJsonString

/**
 * Both fields carry RawJsonString and are nullable, so either may be absent.
 */
@d_2(generateAdapter = true)
data class DivPatchDto(
    @c_2(name = "patch") @RawJsonString val patch: String?,
    @c_2(name = "templates") @RawJsonString val templates: String?
)
