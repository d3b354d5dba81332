// Stand-in for the payment SDK's missing card enums: the issuing bank (BankName) and the card's payment
// system (named DeeplinkUris by the renamer), both parcelled by name in PaymentMethod.Card.
package cards

enum class BankName {
    AlfaBank,
    SberBank,
    Tinkoff,
    Vtb,
    GazpromBank,
    RaiffeisenBank,
    YandexBank,
    UnknownBank,
}

enum class DeeplinkUris {
    Visa,
    MasterCard,
    Maestro,
    Mir,
    AmericanExpress,
    JCB,
    UnionPay,
    DinersClub,
    Unknown,
}
