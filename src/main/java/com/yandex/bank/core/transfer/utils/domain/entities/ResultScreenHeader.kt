/*
 * Parcelable result-screen header pairing optional title text with an optional ResultImage. The
 * companion provides a ready-made default.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

import android.os.Parcelable
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.widgets.common.R.drawable as DrawableResources
import kotlinx.parcelize.Parcelize
import com.yandex.bank.widgets.common.R.string as StringResources

@Parcelize
data class ResultScreenHeader(
    val title: Text?,
    val image: ResultImage?
) : Parcelable {

    companion object {
        /**
         * Shared fallback header, created once, with the resultDefaultTitle string and the
         * resultDefaultImage drawable as a Resource image.
         */
        val default = ResultScreenHeader(
            title = Text.newTextOrNull(StringResources.resultDefaultTitle),
            image = ResultImage.Resource(DrawableResources.resultDefaultImage)
        )
    }
}
