// Stand-in for the Plus Home SDK's missing update notifications: which parts of the home screen
// must be refreshed (UpdateTarget) and the stream that announces them (UpdateTargetNotifier).
package updatetarget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

enum class UpdateTarget { PAY_BUTTON, BALANCE, ALL }

class UpdateTargetNotifier {
    private val flow = MutableSharedFlow<Set<UpdateTarget>>(extraBufferCapacity = 16)

    fun updates(): Flow<Set<UpdateTarget>> = flow

    fun notify(targets: Set<UpdateTarget>) {
        flow.tryEmit(targets)
    }
}
