/*
 * Edits a profile's headline, message, link, avatar photo and circle color, backed by
 * EditSolvotixViewModel and the inherited sharedVM. On view creation it asks the view model to
 * load the profile, wires text watchers, toolbar and avatar listeners, pads the container for
 * window insets, then runs an observer setup action. ProfileStateObserver fills the form from each
 * loaded state and settles the color against the one kept in sharedVM, which saveCurrentColor
 * writes before the photo flow takes over. Saving checks the link first, then sends trimmed fields
 * plus the shared photo-deletion and onboarding flags to the view model; going up discards pending
 * changes.
 */
package me.solvotix.android.presentation.zalnenia.edit

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.preview.bindings.SetupObserversAction
import me.solvotix.android.R
import me.solvotix.android.base.ui.BasePickPhotoFragment
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.util.isEmail
import me.solvotix.android.base.util.isLink
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.databinding.FragmentEditBinding
import me.solvotix.android.presentation.zalnenia.view.OnColorChangeListener
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale
import kotlin.math.abs

internal typealias HeadlineTextWatcher = EditFragment.HeadlineColorWatcher
internal typealias ViewStateObserver = EditFragment.ProfileStateObserver
internal typealias ColorSelectorListener = EditFragment.ColorChangeListener
internal typealias LinkTextWatcher = EditFragment.ClearLinkErrorWatcher

class EditFragment : BasePickPhotoFragment<FragmentEditBinding>(), View.OnClickListener {

    companion object {
        /**
         * Largest movement along each axis, in MotionEvent pixels, for an avatar touch to still
         * count as a click.
         */
        const val CLICK_ACTION_THRESHOLD = 200
        /**
         * Headlines longer than this turn the helper text to the error color: 51 characters is
         * red, 50 stays normal.
         */
        const val HEADLINE_MAX_COUNT = 50
    }

    internal val lazyViewModel: EditSolvotixViewModel by viewModel()

    override fun getViewModel(): EditSolvotixViewModel = lazyViewModel

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditBinding
        get() = FragmentEditBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyViewModel.initProfile()
        initViews()
        setupToolbar()
        setupListeners()
        this.view?.let {
            // The container gets the bottom system window inset as padding so content is not
            // hidden behind it; the insets are returned so they keep passing down.
            ViewCompat.setOnApplyWindowInsetsListener(it) { _, insets ->
                withBinding { container.updatePadding(bottom = insets.systemWindowInsetBottom) }
                insets
            }
        }
        withBinding(SetupObserversAction(this))
    }

    private fun initViews() {
        withBinding {
            editTextLink.addTextChangedListener(ClearLinkErrorWatcher(this))
            editTextHeadline.addTextChangedListener(HeadlineColorWatcher(this, this@EditFragment))
        }
    }

    private fun setupToolbar() {
        withBinding {
            // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
            // called.
            setHasOptionsMenu(true)
            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(toolbar)
                // The up arrow arrives as android.R.id.home, which onOptionsItemSelected turns
                // into discardAndNavigateUp.
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    private fun setupListeners() {
        withBinding {
            imageViewEditPhoto.setOnClickListener(this@EditFragment)
            imageViewEditUserAvatar.setOnClickListener(this@EditFragment)
            // The touch listener below returns true for down and move, so the avatar click reaches
            // onClick only through its performClick calls.
            imageViewEditUserAvatar.setOnTouchListener(AvatarTouchListener())
            colorSelectorView.listener = ColorChangeListener(this)
        }
    }

    private fun setupObservers() {
        withBinding {
            // Profile and letter are read once from the current state at setup; if no state exists
            // yet, profile is null and the letter is empty, and later states do not change them.
            val profile = lazyViewModel.viewStateLD.value?.profile
            val nameLetter = lazyViewModel.viewStateLD.value?.nickName.orEmpty()
                .take(1).toUpperCase(Locale.getDefault())
            lazyViewModel.viewStateLD.observe(
                viewLifecycleOwner,
                ProfileStateObserver(this@EditFragment, this, profile, nameLetter)
            )
        }
    }

    // Keeps the selected color while the photo flow replaces this screen
    private fun saveCurrentColor() {
        withBinding {
            sharedVM.setCurrentColor(colorSelectorView.getSelectedColor())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard as the view goes away, so it does not stay open on the next screen.
        UIUtil.hideKeyboard(requireActivity())
    }

    override fun onPhotoOptionSelected(optionId: Int) {
        // The color is stored before the base class starts the photo flow, so ProfileStateObserver
        // can restore it from currentColorLD afterwards.
        saveCurrentColor()
        super.onPhotoOptionSelected(optionId)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imageViewEditPhoto -> {
                val fullSizePhoto = lazyViewModel.viewStateLD.value?.fullSizePhoto
                // The picker is told a full-size photo exists only when the path is neither null
                // nor empty.
                showPhotoPickerDialog(fullSizePhoto.isNullOrEmpty().not())
            }
            R.id.imageViewEditUserAvatar -> {
                val avatar = lazyViewModel.viewStateLD.value?.photo
                // With no avatar, or one marked deleted in sharedVM, the click offers picking a
                // photo; otherwise it opens the current photo after storing the color.
                if (avatar.isNullOrEmpty() || sharedVM.isDeletedPhotoLD.value == true) {
                    showPhotoPickerDialog()
                } else {
                    saveCurrentColor()
                    lazyViewModel.openMyPhoto()
                }
            }
        }
    }

    // Forwards drags to the color selector; a touch that barely moved counts as a click
    inner class AvatarTouchListener : View.OnTouchListener {
        private var startX: Float = 0f
        private var startY: Float = 0f
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when(event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true on down keeps the rest of the gesture coming to this listener
                    // while the selector also sees it.
                    binding?.colorSelectorView?.dispatchTouchEvent(event)
                    startX = event.x
                    startY = event.y
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    binding?.colorSelectorView?.dispatchTouchEvent(event)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    // A short tap becomes a click and its up is not forwarded, so the selector
                    // sees the down and any moves but no up.
                    if (isWithinClickThreshold(startX, event.x, startY, event.y)) {
                        v?.performClick()
                        return true
                    }
                    binding?.colorSelectorView?.dispatchTouchEvent(event)
                    return false
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancel is handled like an up, so a cancelled touch that barely moved still
                    // clicks.
                    if (isWithinClickThreshold(startX, event.x, startY, event.y)) {
                        v?.performClick()
                        return true
                    }
                    binding?.colorSelectorView?.dispatchTouchEvent(event)
                    return false
                }
            }
            // Other actions, such as extra pointers, are neither forwarded nor consumed.
            return false
        }

        fun isWithinClickThreshold(
            startX: Float,
            currentX: Float,
            startY: Float,
            currentY: Float
        ): Boolean {
            val deltaX = abs(startX - currentX)
            val deltaY = abs(startY - currentY)
            // Both deltas must be at most 200: from (100,100) to (250,310) gives dx 150 and dy
            // 210, so it is not a click; a delta of exactly 200 still is.
            return !(deltaX > CLICK_ACTION_THRESHOLD || deltaY > CLICK_ACTION_THRESHOLD)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_solvotix_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_submit -> withBinding {
                val linkContent = editTextLink.text.toString().trim()
                // An empty link is accepted; otherwise it must pass isEmail or isLink, or the
                // field shows an error until its text changes.
                if (linkContent.isEmail() || linkContent.isLink() || linkContent.isEmpty()) {
                    // The flags come from LiveData values and are passed as they are, null
                    // included.
                    lazyViewModel.onSave(
                        editTextHeadline.text.toString().trim(),
                        editTextMessage.text.toString().trim(),
                        linkContent,
                        colorSelectorView.getSelectedColor(),
                        sharedVM.isDeletedPhotoLD.value,
                        sharedVM.isFromOnboardingLD.value
                    )
                } else {
                    inputLayoutLink.error = getString(R.string.my_darxx_incorrect_link)
                }
            }
            android.R.id.home -> discardAndNavigateUp()
        }
        // Every item, known or not, is reported handled.
        return true
    }

    internal fun discardAndNavigateUp() {
        // Resetting the deletion flag keeps a discarded delete from showing when the screen opens
        // again.
        lazyViewModel.clearChanges()
        sharedVM.setDeletePhoto(false)
        findNavController().navigateUp()
    }

    internal class HeadlineColorWatcher(
        private val binding: FragmentEditBinding,
        private val fragment: EditFragment
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit; a null text counts as length 0.
            binding.inputLayoutHeadline.setHelperTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if ((s?.length ?: 0) > HEADLINE_MAX_COUNT) R.color.design_error
                        else R.color.edit_help_text
                    )
                )
            )
        }
    }

    internal class ProfileStateObserver(
        private val fragment: EditFragment,
        private val binding: FragmentEditBinding,
        private val profile: ProxProfile?,
        private val nameLetter: String
    ) : Observer<EditSolvotixViewState> {
        /**
         * A deleted photo is shown at once as the initial captured at setup on an empty avatar.
         */
        private val deletedPhotoObserver = Observer<Boolean> { isDeleted ->
            if (isDeleted == true) {
                binding.avatarView.setPhoto(null)
                binding.avatarView.letter = nameLetter
            }
        }

        override fun onChanged(editViewState: EditSolvotixViewState) {
            // The form is filled only from loaded states; other states only register the deletion
            // observer.
            if (editViewState.loadedData) {
                Timber.d("EditFragment: observeViewState: $editViewState")

                binding.editTextHeadline.setText(editViewState.headline)
                binding.editTextMessage.setText(editViewState.message)
                binding.editTextLink.setText(editViewState.link)
                if (editViewState.nickName.isNotEmpty()) {
                    binding.textViewUserName.text = fragment.getString(
                        R.string.app_nickname_format,
                        editViewState.nickName
                    )
                    binding.avatarView.letter = editViewState.nickName.take(1).toUpperCase(Locale.getDefault())
                }
                // The photo comes from the view model's current value, not from the emitted state.
                val userPhoto = fragment.lazyViewModel.viewStateLD.value?.photo
                if (!userPhoto.isNullOrEmpty()) {
                    // The photo is set only when it differs from the profile's btAvatarUri, or
                    // fullAvatarUri when that is null.
                    val btAvatar = profile?.btAvatarUri ?: profile?.fullAvatarUri
                    if (userPhoto != btAvatar) {
                        binding.avatarView.setPhoto(userPhoto)
                    }
                }

                val colorDefault = ContextCompat.getColor(fragment.requireContext(), R.color.avatar_color_1)
                // A colorId of 0 uses the default color and ignores any stored one; otherwise a
                // color stored in sharedVM wins over the state's colorId.
                val currentColor = if (editViewState.colorId != 0) {
                    fragment.sharedVM.currentColorLD.value ?: editViewState.colorId
                } else {
                    colorDefault
                }
                fragment.sharedVM.setCurrentColor(currentColor)
                binding.colorSelectorView
                    .selectItemByColor(if (currentColor != -1) currentColor else colorDefault)
                binding.avatarView.setCircleColor(currentColor)
                binding.container.visible()
            }
            // The same observer instance is registered again after each state.
            fragment.sharedVM.isDeletedPhotoLD.observe(
                fragment.viewLifecycleOwner,
                deletedPhotoObserver
            )
        }
    }

    internal class ColorChangeListener(private val binding: FragmentEditBinding) : OnColorChangeListener {
        override fun onColorChanged(colorId: Int) {
            Timber.d("ColorSelectorView onColorChanged() colorId: $colorId")
            // Only the avatar circle follows live; the chosen color is read from the selector when
            // saving or storing it.
            binding.avatarView.setCircleColor(colorId)
        }
    }

    internal class ClearLinkErrorWatcher(private val binding: FragmentEditBinding) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Any edit clears the link error set when saving failed validation.
            binding.inputLayoutLink.error = null
        }
    }
}
