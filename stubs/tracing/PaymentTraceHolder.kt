// Stand-in for the Plus Pay SDK's missing contract of a result that carries the payment's trace.
package tracing

import com.yandex.plus.core.paytrace.PlusPayTraceItem

interface PaymentTraceHolder {
    val trace: List<PlusPayTraceItem>
}
