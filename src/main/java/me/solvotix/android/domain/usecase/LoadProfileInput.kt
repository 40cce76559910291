/*
 * Parameters for loading a profile by nickname; reusing an existing connection is off by default.
 */
package me.solvotix.android.domain.usecase

class LoadProfileInput(
        val nickname: String,
        val useExistingConnection: Boolean = false
)
