/*
 * Runs one of three jobs, chosen by an integer type fixed at construction. The
 * FirebaseInstallations constructor takes the type from checkError, and the binding constructor
 * uses 2. Types 0 and 1 treat the parameter as FirebaseInstallations, with type 1 updating
 * persisted state. Any other type treats it as a FragmentStartGuideBinding and toggles two views.
 */
package app.installation

import android.text.TextUtils
import android.view.View
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsException
import me.solvotix.android.databinding.FragmentStartGuideBinding
import timber.log.Timber
import java.io.IOException

class InstallationTask private constructor(
    val type: Int,
    val param: Any,
    val show: Boolean
) : Runnable {

    constructor(
        inBase: FirebaseInstallations,
        isTokenRefresh: Boolean,
        checkError: Int
    ) : this(checkError, inBase, isTokenRefresh)

    /**
     * Type 2 matches neither 0 nor 1, so run takes the else branch.
     */
    constructor(show: Boolean, binding: FragmentStartGuideBinding) : this(2, binding, show)

    override fun run() {
        when (type) {
            0 -> {
                (param as FirebaseInstallations).also {
                    it.a(show)
                }
            }
            1 -> {
                (param as FirebaseInstallations).also {
                    val oldPersisted = it.e()
                    // Register again when errored or unregistered, otherwise refresh the token only when forced or expired
                    val updated = try {
                        if (oldPersisted.isErrored || oldPersisted.isUnregistered) {
                            it.j(oldPersisted)
                        } else if (show || it.d.isAuthTokenExpired(oldPersisted)) {
                            it.b(oldPersisted)
                        } else {
                            // When nothing is errored, unregistered, forced or expired, the run
                            // ends without calling g, notifying listeners or reporting.
                            return
                        }
                    } catch (ex: FirebaseInstallationsException) {
                        it.k(ex)
                        // A failure goes to k and the run stops, so g and the later steps never
                        // see a result.
                        return
                    }
                    it.g(updated)
                    // Listeners are read under the instance's lock and are told only when the ID
                    // changes; TextUtils.equals also compares null IDs without throwing.
                    synchronized(it) {
                        if (it.k.size != 0 && !TextUtils.equals(oldPersisted.firebaseInstallationId, updated.firebaseInstallationId)) {
                            for (listener in it.k) {
                                listener.onFidChanged(updated.firebaseInstallationId)
                            }
                        }
                    }
                    if (updated.isRegistered) {
                        it.m(updated.firebaseInstallationId)
                    }
                    // Exactly one outcome is reported: errored states give BAD_CONFIG,
                    // not-generated states give an IOException, and every other state goes to l.
                    if (updated.isErrored) {
                        it.k(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                    } else {
                        if (updated.isNotGenerated) {
                            it.k(
                                IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                            )
                        } else {
                            it.l(updated)
                        }
                    }
                }
            }
            else -> {
                (param as FragmentStartGuideBinding).also {
                    Timber.i("addKeyboardInsetListener..." + show)

                    // A true show hides both description and blockInfo, and false shows them.
                    it.description.visibility = if (show) View.GONE else View.VISIBLE
                    it.blockInfo.visibility = if (show) View.GONE else View.VISIBLE
                }
            }
        }
    }


}
