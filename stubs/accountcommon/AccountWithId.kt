// Stand-in for the bank SDK's account that has an id (missing from this checkout): the transfer account items
// whose id the transfer analytics report (TransferMainAnalyticsInteractor).
package accountcommon

interface AccountWithId {
    val id: String
}
