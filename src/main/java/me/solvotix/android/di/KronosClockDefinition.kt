/*
 * Supplies a KronosClock that AndroidClockFactory builds from the Koin Android context.
 */
package me.solvotix.android.di

import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KronosClockDefinition : (Scope, DefinitionParameters) -> KronosClock {

    /**
     * The explicit return type keeps the binding typed as KronosClock. The factory gets only the
     * context, so its other arguments keep their defaults.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): KronosClock = AndroidClockFactory.createKronosClock(scope.androidContext())
}
