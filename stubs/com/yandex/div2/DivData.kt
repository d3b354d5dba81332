// Stand-in for DivKit's layout data (the DivKit renderer is the maker's and not in this checkout):
// the bank SDK only carries it from its DTOs to its views.
package com.yandex.div2

class DivData(val logId: String)
