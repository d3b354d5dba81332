/*
 * Row models for the mobile providers list: a provider row, an Empty marker row, and a contact row
 * whose Type tells where the number came from.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.common

import com.yandex.bank.feature.transfer.version2.internal.screens.mobilepayments.domain.MobileProviderEntity
import contacts.PhoneNumber
import listitems.ItemData

internal sealed interface MobileProvidersListItemData : ItemData {

    data class Provider(
        val mobileProvider: MobileProviderEntity
    ) : MobileProvidersListItemData

    /**
     * TransferContactsUtils.buildHeader attaches this object to the header when the list is
     * MOBILE_PROVIDERS.
     */
    object Empty : MobileProvidersListItemData

    data class Contact(
        val phone: PhoneNumber,
        val type: Type
    ) : MobileProvidersListItemData {
        enum class Type {
            CLIPBOARD,
            MYSELF,
            CONTACT_LIST
        }
    }
}
