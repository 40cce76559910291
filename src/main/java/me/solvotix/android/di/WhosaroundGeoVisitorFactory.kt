/*
 * Koin definition choosing a WhosaroundGeoVisitor variant by the device API level; typed as Any,
 * so callers cast it.
 */
package me.solvotix.android.di

import android.os.Build
import me.solvotix.android.presentation.whosaround.geovisitor.PWhosaroundGeoVisitor
import me.solvotix.android.presentation.whosaround.geovisitor.QWhosaroundGeoVisitor
import me.solvotix.android.presentation.whosaround.geovisitor.RWhosaroundGeoVisitor
import org.koin.core.definition.Definition

val WhosaroundGeoVisitorFactory: Definition<Any> = {
    when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> PWhosaroundGeoVisitor()
        // Only API 29 matches here; 30 and above take the R variant.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> QWhosaroundGeoVisitor()
        else -> RWhosaroundGeoVisitor()
    }
}
