/*
 * Parcelable button: display text, optional action string, and a support flag that defaults to
 * false.
 */
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.utils.text.Text
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionButtonEntity(
    val text: Text,
    val action: String?,
    val isSupportButton: Boolean = false
) : Parcelable
