/*
 * Registers a Glide app module that turns off parsing of modules declared in the manifest.
 */
package me.solvotix.android.base

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class ProxGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

}
