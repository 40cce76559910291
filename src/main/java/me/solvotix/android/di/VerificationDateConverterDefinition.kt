/*
 * Creates a VerificationDateConverter, which takes no injected dependencies, for Koin to hand out.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.formatter.VerificationDateConverter
import org.koin.core.definition.Definition

object VerificationDateConverterDefinition {

    val instance: Definition<VerificationDateConverter> = {
        VerificationDateConverter()
    }
}
