// Stand-in for the bank SDK's account upgrade form (missing from this checkout): of it only the
// kind of second document the form asks for is used here (SecondDocumentHelperTextMapper).
package com.yandex.bank.sdk.screens.upgrade.domain.entities

class UpgradeFormEntity {

    enum class SecondDocumentType {
        SNILS_OR_INN,
        SNILS,
        INN
    }
}
