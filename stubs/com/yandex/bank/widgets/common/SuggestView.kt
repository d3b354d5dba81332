// Stand-in for the bank SDK's amount suggest view (missing from this checkout): only its state's two kinds of
// suggest (add the amount, or replace the typed amount) are named here, by the transfer analytics.
package com.yandex.bank.widgets.common

class SuggestView private constructor() {

    class State private constructor() {

        enum class Behaviour {
            PLUS,
            REPLACE
        }
    }
}
