/*
 * Screen for the user's own photo, whose menu submit action opens the photo picker sheet. Picking
 * and the default observers come from BasePickPhotoFragment, which gets the view model through
 * getViewModel. Whether the picker offers deletion depends on photoLD; until the view model posts
 * its loaded URI, the value is null and deletion is not offered.
 */
package me.solvotix.android.presentation.zalnenia.edit.photo

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import me.solvotix.android.R
import me.solvotix.android.base.ui.BasePickPhotoFragment
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.databinding.FragmentMyPhotoBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyPhotoFragment : BasePickPhotoFragment<FragmentMyPhotoBinding>() {

    private val myPhotoViewModel: MyPhotoViewModel by viewModel()
    private val avatarProvider: AvatarProvider = getKoin().get()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyPhotoBinding
        get() = FragmentMyPhotoBinding::inflate

    /**
     * The base class gets the same Koin-provided instance, so its observers and this fragment
     * share one view model.
     */
    override fun getViewModel(): MyPhotoViewModel = myPhotoViewModel

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_photo_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button goes back by popping the navigation back stack.
            android.R.id.home -> {
                findNavController().popBackStack()
            }
            R.id.action_submit -> {
                // The delete option is offered only when a photo is already set
                showPhotoPickerDialog(!myPhotoViewModel.photoLD.value.isNullOrEmpty())
            }
        }
        // Every item is reported as handled, including ids matched by neither branch.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        withBinding {}

        with(myPhotoViewModel) {
            photoLD.observe(viewLifecycleOwner) { }
            pickerEvent.observe(viewLifecycleOwner) { }
            sharedVM.isDeletedPhotoLD.observe(viewLifecycleOwner) { }
            // Inside with, this is the view model, so the base class's default observers attach to
            // it.
            setupDefaultObservers(this)
        }
    }
}
