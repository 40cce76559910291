/*
 * Media browser service whose creation runs ProxApplication.postInitApplication, so a bind from a
 * client also brings up the app. It accepts browse connections only from uid 1000, from this app's
 * own uid, or from two named client packages.
 */
package me.solvotix.android.base.restart

import android.media.browse.MediaBrowser
import android.os.Bundle
import android.os.Process

import me.solvotix.android.base.ProxApplication

import timber.log.Timber

class MediaBrowserService : android.service.media.MediaBrowserService() {
    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate() REBOOT")
        ProxApplication.postInitApplication()
    }

    override fun onGetRoot(
        clientPackageName: String,
        uid: Int,
        bundle: Bundle?
    ): android.service.media.MediaBrowserService.BrowserRoot? {
        Timber.d("onGetRoot() REBOOT")
        val isRoot = (1000 == uid || Process.myUid() == uid
                || clientPackageName == "com.google.android.mediasimulator"
                || clientPackageName == "com.google.android.projection.gearhead")
        // Returning null refuses the connection, while accepted callers get a root with id
        // __ROOT__ and no extras.
        return if (isRoot) {
            android.service.media.MediaBrowserService.BrowserRoot("__ROOT__", null)
        } else null
    }

    override fun onLoadChildren(
        parentId: String,
        result: android.service.media.MediaBrowserService.Result<MutableList<MediaBrowser.MediaItem>>
    ) {
        Timber.d("onLoadChildren() REBOOT")
    }

    companion object
}
