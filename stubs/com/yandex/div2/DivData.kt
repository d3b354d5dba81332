// Stand-in for DivKit's layout data (the DivKit renderer is the maker's and not in this checkout):
// the card JSON the server sent, which the bank SDK only carries from its DTOs to its views.
package com.yandex.div2

class DivData(val card: String)
