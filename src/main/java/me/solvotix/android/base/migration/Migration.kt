/*
 * Base for one numbered upgrade step; MigrationManager picks steps by version.
 */
package me.solvotix.android.base.migration

abstract class Migration(
    val version: Int
) {
    abstract fun migrate()
}
