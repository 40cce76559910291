@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scoperesolver

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Registers a ViewModel definition, as Koin's `viewModel { }` does: marked as a view model, then
 * added to the module.
 */
object BeanPairRegistrar {
    fun register(module: Module, definition: BeanDefinition<*>, viewModelDefinition: BeanDefinition<*>) {
        viewModelDefinition.setIsViewModel()
        module.definitions.addDefinition(definition)
    }
}
