// Stand-in for the Plus Pay UI's missing scenario dependencies: what a scenario takes from the component of
// the SDK instance that started it (the tarifficator's payment service).
package dependencies

import components.BaseComponent
import tarifficator.PlusTarifficatorService

interface ScenarioDependencies {
    fun tarifficatorService(): PlusTarifficatorService

    companion object {
        fun from(parent: BaseComponent): ScenarioDependencies = parent as? ScenarioDependencies
            ?: throw IllegalStateException("$parent gives no scenario dependencies")
    }
}

/** An SDK instance's component: the payment service its scenarios run their purchases through. */
class PayInstanceComponent(private val service: PlusTarifficatorService) : BaseComponent, ScenarioDependencies {
    override fun tarifficatorService(): PlusTarifficatorService = service
}
