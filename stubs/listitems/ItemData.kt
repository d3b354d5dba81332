// Stand-in for the bank SDK's list item data type (missing from this checkout): the common type of the rows
// that the transfer screens' lists show (TransferListItemData, MobileProvidersListItemData).
package listitems

interface ItemData
