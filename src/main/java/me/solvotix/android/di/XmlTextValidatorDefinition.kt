/*
 * Creates an XmlTextValidator for Koin; it needs no injected dependencies.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.XmlTextValidator
import org.koin.core.definition.Definition

object XmlTextValidatorDefinition {

    val instance: Definition<XmlTextValidator> = {
        XmlTextValidator()
    }
}
