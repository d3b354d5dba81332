// Stand-in for the bank SDK's widget entity (missing from this checkout): the domain form of
// WidgetDto's kind and theme, kept in Parcelables by the screens that show a widget.
package com.yandex.bank.core.common.domain.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object WidgetEntity {

    enum class Type {
        LIMIT,
        INFO
    }

    @Parcelize
    data class Theme(
        val backgroundColor: String,
        val titleTextColor: String,
        val descriptionTextColor: String?,
        val imageUrl: String?,
        val buttonBackgroundColor: String?,
        val buttonTextColor: String?,
    ) : Parcelable
}
