// Stand-in for the bank SDK's amount converter (missing from this checkout): the typed transfer amount as the
// transfer analytics report it (TransferMainAnalyticsInteractor), written out in full like the suggested amounts.
package amountconversion

import java.math.BigDecimal

object AmountConverter {

    fun convert(amount: BigDecimal): String = amount.toPlainString()
}
