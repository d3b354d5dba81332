// Stand-in for the bank SDK's shimmer status (missing from this checkout; imported as
// shimmer.ShimmerStatus): the phase a shimmering placeholder is in, with the timings its fade-ins,
// fade-outs and slide use (milliseconds; the slide in dp).
package com.yandex.bank.widgets.common.shimmer

sealed class ShimmerStatus(val params: Params) {

    data class Params(
        val alphaDuration: Long = 300,
        val translationY: Int = 16,
        val childFadeInDuration: Long = 300,
        val childFadeOutDuration: Long = 200,
        val fadeOutDuration: Long = 300,
        val fadeOutDelay: Long = 0,
    )

    class Starting(params: Params = Params()) : ShimmerStatus(params)

    class Running(params: Params = Params()) : ShimmerStatus(params)

    class Stopping(params: Params = Params()) : ShimmerStatus(params)

    class Stopped(params: Params = Params()) : ShimmerStatus(params)
}
