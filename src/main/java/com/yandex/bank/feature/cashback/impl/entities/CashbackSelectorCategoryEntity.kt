/*
 * Holds one category entry for the cashback selector and can be passed as a Parcelable. It carries
 * the id, texts, percent string, selection flag and themed image URL. From that URL it builds a
 * display image that uses FIT_CENTER scaling.
 */
package com.yandex.bank.feature.cashback.impl.entities

import android.os.Parcelable
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.feature.cashback.impl.entities.types.CashbackSelectionType
import com.yandex.bank.feature.cashback.impl.entities.types.CategoryID
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.ImageTint
import com.yandex.bank.widgets.common.ImageRequest
import kotlinx.parcelize.Parcelize
import com.yandex.bank.widgets.common.ImageStubs
import com.yandex.bank.widgets.common.map

/**
 * Parcelize saves only the constructor properties, and the data class compares only those, so
 * image is rebuilt from imageUrl after unparceling.
 */
@Parcelize
data class CashbackSelectorCategoryEntity(
    val categoryId: CategoryID,
    val title: Text,
    val subtitle: Text,
    val imageUrl: ThemedImageUrlEntity,
    override val type: CashbackSelectionType,
    val percent: String,
    val isSelected: Boolean,
) : Parcelable, SelectorEntity, SelectorListItem {

    // Falls back to the stub image when the URL cannot be mapped.
    val image = imageUrl.map(ImageUrlMapper) ?: ImageModel.Resource(ImageStubs.StubSvg)

    /**
     * The mapper is a stateless singleton, so every instance shares it.
     */
    private object ImageUrlMapper : (String) -> ImageModel {
        override fun invoke(url: String): ImageModel {
            return ImageModel.Url(url, scaleType = ImageRequest.ScaleType.FIT_CENTER, tint = ImageTint.Resource(ImageStubs.StubSvg))
        }
    }
}
