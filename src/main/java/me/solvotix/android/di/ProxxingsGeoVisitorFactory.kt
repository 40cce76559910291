/*
 * Koin definition choosing a ProxxingsGeoVisitor variant by the device API level; typed as Any, so
 * callers cast it.
 */
package me.solvotix.android.di

import android.os.Build
import me.solvotix.android.presentation.lannerex.list.geovisitor.PProxxingsGeoVisitor
import me.solvotix.android.presentation.lannerex.list.geovisitor.QProxxingsGeoVisitor
import me.solvotix.android.presentation.lannerex.list.geovisitor.RProxxingsGeoVisitor
import org.koin.core.definition.Definition

val ProxxingsGeoVisitorFactory: Definition<Any> = {
    when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> PProxxingsGeoVisitor()
        // Only API 29 matches here; 30 and above take the R variant.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> QProxxingsGeoVisitor()
        else -> RProxxingsGeoVisitor()
    }
}
