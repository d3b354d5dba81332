/*
 * Parcelable sheet button: display text and an optional deeplink string.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.utils.text.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonSheetButtonEntity(
    val text: Text,
    val deeplink: String?
) : Parcelable
