// Stand-in for the bank SDK's bottom bar analytics (missing from this checkout; the transactions
// feed reports its tabs through it): whoever builds the screen says where the report goes.
package analytics

fun interface BottomBarReporter {
    fun report(tabs: String)
}
