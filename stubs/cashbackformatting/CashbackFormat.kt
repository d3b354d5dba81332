// Stand-in for the bank SDK's cashback formatting (missing from this checkout): the cashback as the mobile
// payment analytics report it, its amount as the server wrote it.
package cashbackformatting

import cashback.Cashback

fun Cashback.format(): String = amount
