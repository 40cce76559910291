/*
 * Click handler that passes its fixed latitude and longitude to the view model's openMap on every
 * tap, whatever view was clicked.
 */
package app.lannerex

import android.view.View
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileBaseViewModel

class MapClickListener(
    private val viewModel: UserProfileBaseViewModel,
    private val latitude: Int,
    private val longitude: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewModel.openMap(latitude, longitude)
    }
}
