/*
 * Koin definition that picks the onboarding geo visitor implementation from the device's API level
 * when the definition runs.
 */
package me.solvotix.android.di

import android.os.Build
import me.solvotix.android.presentation.onboarding.checkpermission.geovisitor.POnboardingGeoVisitor
import me.solvotix.android.presentation.onboarding.checkpermission.geovisitor.QOnboardingGeoVisitor
import me.solvotix.android.presentation.onboarding.checkpermission.geovisitor.ROnboardingGeoVisitor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val OnboardingGeoVisitorDefinition = { _: Scope, _: DefinitionParameters ->
    when {
        // Any level below 29, for example SDK_INT 28, gets POnboardingGeoVisitor.
        Build.VERSION.SDK_INT < 29 -> POnboardingGeoVisitor()
        // Only level 29 exactly gets QOnboardingGeoVisitor; 30 and above fall through to
        // ROnboardingGeoVisitor.
        Build.VERSION.SDK_INT == 29 -> QOnboardingGeoVisitor()
        else -> ROnboardingGeoVisitor()
    }
}
