/*
 * Handles a dialog button press in one of two ways, chosen by the constructor used. The
 * photo-fragment form opens the system app-details settings screen for the app's package. The
 * lambda form runs the given callback. The dialog and the button id are ignored.
 */
package observers

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import me.solvotix.android.base.ui.BasePickPhotoFragment

/**
 * Dialog click listener that either opens the app's system settings page
 * or runs the given negative-button callback.
 */
class PermissionDialogClickListener : DialogInterface.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    constructor(target: BasePickPhotoFragment<*>) {
        this.kind = 0
        this.target = target
    }

    constructor(target: () -> Unit) {
        this.kind = 1
        this.target = target
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                target as BasePickPhotoFragment<*>
                // Settings expects a package URI of the form "package:" plus the app's package
                // name; requireActivity throws if the fragment is not attached.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + target.requireActivity().packageName))
                target.startActivity(intent)
            }

            else -> {
                // Reached only for kind 1.
                target as (() -> Unit)
                target.invoke()
            }
        }
    }
}
