// Stand-in for the bank SDK's transfer account items and amount tooltip (missing from this checkout): the three
// kinds of account a transfer sends from or to (a bank product, an account by requisites, another account), each
// with the id the transfer analytics report, and the amount field's tooltip (title, optional subtitle), as
// TransferMainAnalyticsInteractor reads them.
package transferentities

import accountcommon.AccountWithId

sealed interface AccountItem

data class ProductAccount(override val id: String) : AccountItem, AccountWithId

data class RequisitesAccount(override val id: String) : AccountItem, AccountWithId

data class OtherAccount(val id: String) : AccountItem

data class TooltipState(val title: String, val subtitle: String?)
