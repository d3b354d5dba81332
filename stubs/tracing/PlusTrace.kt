// Stand-in for the Plus Pay SDK's missing trace holder (tracing.PlusTrace / Trace): collects the
// operations of one purchase in order.
package tracing

import com.yandex.plus.core.paytrace.PlusPayOperation
import com.yandex.plus.core.paytrace.PlusPayTraceItem

open class PlusTrace {
    private val items = mutableListOf<PlusPayTraceItem>()

    @Synchronized
    fun addOperation(operation: PlusPayOperation) {
        items += PlusPayTraceItem(operation, System.currentTimeMillis())
    }

    @Synchronized
    fun items(): List<PlusPayTraceItem> = items.toList()
}

typealias Trace = PlusTrace
