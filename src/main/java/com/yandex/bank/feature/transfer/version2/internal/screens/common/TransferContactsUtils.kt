/*
 * Builds image factories, a header item and contact-filtering helpers for the transfer and
 * mobile-provider contact lists. The assisted Factory creates one instance for each kind of list.
 * The ElementsType it receives only changes which marker item buildHeader attaches. The image
 * factories wait until the list supplies a corner radius, a size and a Context, so each avatar is
 * drawn at the size the row asks for.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.common

import android.content.Context
import androidx.annotation.DrawableRes
import com.yandex.bank.widgets.common.StringResources as BankStringsResources
import com.yandex.bank.core.utils.text.Text
import com.yandex.bank.core.utils.text.resolveText
import contacts.ContactEntity
import contactutils.PhoneUtils
import contactutils.createTextAvatar
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import imagefactory.ImageModelFactory
import com.yandex.bank.widgets.common.ImageModel
import com.yandex.bank.widgets.common.ImageFallback as ImagePlaceholder
import com.yandex.bank.widgets.common.ImageSize.Preset as BankImageSize
import listitems.HeaderItem
import transfericons.IconStyle

internal class TransferContactsUtils @AssistedInject constructor(
    @Assisted private val elementsType: ElementsType
) {
    // Optional leading plus, then up to 15 digits, spaces, brackets or dashes
    private val phoneValidator = Regex("^\\+?[0-9 ()-]{0,15}$")

    /**
     * The name is resolved to a string only when the factory runs, because resolving a Text needs
     * the Context that is passed in at that point.
     */
    fun textFactory(name: Text) = ImageModelFactory { iconCornerRadius, iconSize, context ->
        ImageModel.Drawable(
            createTextAvatar(
                cornerRadius = iconCornerRadius,
                size = iconSize,
                text = name.resolveText(context).toString(),
                context = context,
            )
        )
    }

    /**
     * Ignores the radius, size and context, and always returns the same drawable resource.
     */
    fun resourceFactory(@DrawableRes resId: Int) = ImageModelFactory { _, _, _ ->
        ImageModel.Resource(resId)
    }

    fun urlFactory(url: String, name: String) = ImageModelFactory { iconCornerRadius, iconSize, context ->
        // The same text avatar serves as placeholder and as error image
        val placeholder = ImagePlaceholder.Drawable(
            createTextAvatar(
                cornerRadius = iconCornerRadius,
                size = iconSize,
                text = name,
                context = context
            )
        )
        ImageModel.Url(
            url = url,
            placeholder = placeholder,
            size = BankImageSize.L,
            errorImage = placeholder,
        )
    }

    /**
     * The header's item is the Unspecified or Empty marker of the matching sealed type, so it fits
     * the list it heads; isButton is set to true.
     */
    fun buildHeader(): HeaderItem = HeaderItem(
        item = when (elementsType) {
            ElementsType.TRANSFERS -> TransferListItemData.Unspecified
            ElementsType.MOBILE_PROVIDERS -> MobileProvidersListItemData.Empty
        },
        title = Text.resource(BankStringsResources.transferHeaderTitle),
        iconColor = null,
        iconFactory = resourceFactory(IconStyle.resId),
        iconSize = IconStyle.size,
        isButton = true,
    )

    // Keeps contacts whose name contains the filter, or whose phone digits contain the filter's digits
    fun List<ContactEntity>.filterItems(filterText: String): List<ContactEntity> {
        return filter { item ->
            val nameMatchesFilter = item.name.contains(filterText, ignoreCase = true)
            val sanitizedFilter = PhoneUtils.sanitizePhone(filterText)
            val sanitizedPhone = PhoneUtils.sanitizePhone(item.phone.formatted)
            // If sanitizing leaves the filter empty, the phone test is skipped. Every string
            // contains the empty string, so without this check every contact would match.
            val phoneMatchesFilter = sanitizedFilter.isNotEmpty() &&
                sanitizedPhone.contains(sanitizedFilter)
            nameMatchesFilter || phoneMatchesFilter
        }
    }

    /**
     * The whole input must match. For example, "+7 (900) 123-45" passes, with 14 characters after
     * the plus. Any letter, a second plus, or more than 15 characters fails. An empty string
     * passes.
     */
    fun matchesPhonePattern(input: String): Boolean = phoneValidator.matches(input)

    /**
     * Only a filter already judged phone-like is converted to E.164; any other text is returned
     * unchanged.
     */
    fun formatFilter(isPhone: Boolean, filterText: String): String = if (isPhone) {
        PhoneUtils.formatPhoneToE164(filterText)
    } else {
        filterText
    }

    companion object {
        enum class ElementsType {
            TRANSFERS,
            MOBILE_PROVIDERS
        }
    }

    /**
     * Dagger generates this factory, and elementsType is supplied when create is called.
     */
    @AssistedFactory
    interface Factory {
        fun create(elementsType: ElementsType): TransferContactsUtils
    }
}
