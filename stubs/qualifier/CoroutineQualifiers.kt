// Stand-in for the Plus Pay UI's missing Koin qualifiers of its coroutine dispatchers.
package qualifier

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

object CoroutineQualifiers {
    fun dispatcher(): Qualifier = named("PlusPay.dispatcher")
}
