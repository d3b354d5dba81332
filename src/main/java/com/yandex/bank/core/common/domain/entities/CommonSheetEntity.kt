/*
 * Parcelable sheet content: title and description texts with one required primary button.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.utils.text.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonSheetEntity(
    val title: Text,
    val description: Text,
    val primaryButton: CommonSheetButtonEntity
) : Parcelable
