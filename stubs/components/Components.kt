// Stand-in for the Plus Pay UI's missing component plumbing: a component (BaseComponent) held by its owner
// across re-creation (componentDelegate), and the component of the SDK instance that started a scenario
// (parentComponent), which that instance registers under its id (ComponentRegistry) and whose id the
// scenario's intent carries.
package components

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ConcurrentHashMap

interface BaseComponent

interface ComponentOwner {
    fun provideComponent(): BaseComponent
}

const val EXTRA_INSTANCE_ID = "components.instanceId"

object ComponentRegistry {
    private val components = ConcurrentHashMap<String, BaseComponent>()

    fun register(instanceId: String, component: BaseComponent) {
        components[instanceId] = component
    }

    fun unregister(instanceId: String) {
        components.remove(instanceId)
    }

    operator fun get(instanceId: String): BaseComponent? = components[instanceId]
}

fun parentComponent(activity: Activity): BaseComponent {
    val instanceId = activity.intent.getStringExtra(EXTRA_INSTANCE_ID)
    return instanceId?.let { ComponentRegistry[it] }
        ?: throw IllegalStateException("No Plus Pay instance is registered under $instanceId")
}

/** The owner's component, made once and kept in the owner's view model store, so it outlives re-creation. */
fun <T : BaseComponent> componentDelegate(owner: ComponentActivity, create: () -> T): Lazy<T> = lazy {
    val holder = ViewModelProvider(owner)[ComponentHolder::class.java]
    @Suppress("UNCHECKED_CAST")
    (holder.component ?: create().also { holder.component = it }) as T
}

class ComponentHolder : ViewModel() {
    var component: BaseComponent? = null
}
