// Stand-ins for the bank SDK's product type helpers (missing from this checkout;
// products.toProductKind and products.isCardProduct to DashboardTokenizationWidget): the NFC product
// kind a dashboard product type names, and whether the product is a card.
package com.yandex.bank.feature.nfc.api.models

fun String.toProductKind(): NfcProductType =
    NfcProductType.values().firstOrNull { it.name.equals(this, ignoreCase = true) } ?: NfcProductType.OTHER

fun String.isCardProduct(): Boolean = equals("CARD", ignoreCase = true)
