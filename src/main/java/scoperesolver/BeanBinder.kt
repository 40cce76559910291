@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package scoperesolver

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.addDefinition

/**
 * Registers a definition that can also be resolved as a second type (Koin's `bind`).
 */
object BeanBinder {
    fun bind(module: Module, definition: BeanDefinition<*>, secondaryType: Class<*>, bound: BeanDefinition<*>) {
        bound.secondaryTypes = bound.secondaryTypes + secondaryType.kotlin
        module.definitions.addDefinition(definition)
    }
}
