/*
 * Fills a user profile screen in a fragment from a view state: the username, headline, expandable
 * message, link, the photo or letter avatar, and the click handlers for chat, support, map and
 * back. setupViews binds the text parts and listeners. showPhoto decides whether the screen shows
 * a loaded photo, shows a letter avatar, or leaves by popping the back stack. Each public method
 * looks its views up by id from fragment.view on every call and returns early when the fragment
 * has no view. Both setupViews and showPhoto end by making the container visible.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.clicks.ClickDispatcher
import app.statusui.FragmentClickHandler
import app.listeners.MultiClickListener
import app.lannerex.MapClickListener
import app.ui.listeners.ViewClickListener
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.gone
import me.solvotix.android.base.ui.ext.setVisible
import me.solvotix.android.base.ui.ext.visible
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.base.ui.view.SeeMoreTextView
import me.solvotix.android.base.ui.view.ZoomableImageLayout
import me.solvotix.android.base.util.isEmail
import me.solvotix.android.base.util.removeLinkPrefix
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProfileAvatarModel
import me.solvotix.android.data.handler.BottomNavigationViewVisibilityHandler
import org.koin.core.component.KoinComponent
import timber.log.Timber
import java.util.Locale

/**
 * Character limit for the message when it has at most MIN_NUMBER_LINES newlines.
 */
const val MAX_LINE_LENGTH = 160
/**
 * Newline count above which the message limit is computed from its first lines instead of
 * MAX_LINE_LENGTH.
 */
const val MIN_NUMBER_LINES = 4


/**
 * Keeps no view references in fields, so every call works against whatever view the fragment
 * currently has.
 */
class UserProfileManager(internal val bottomNavigationViewVisibilityHandler: BottomNavigationViewVisibilityHandler) : KoinComponent {

    /**
     * Replaces the photo with a circle showing the nickname's first character, uppercased in the
     * default locale. An empty nickname gives an empty letter.
     */
    private fun showAvatarLetter(fragment: Fragment, nickname: String, color: Int) {

        val v = fragment.view ?: return

        v.findViewById<AvatarView>(R.id.avatarView).letter =
                nickname.take(1).uppercase(Locale.getDefault())

        // A colour of 0 is treated as "no colour" and falls back to the avatar_color_1 resource.
        v.findViewById<AvatarView>(R.id.avatarView).setCircleColor(
                if (color == 0)
                    ContextCompat.getColor(fragment.requireContext(),R.color.avatar_color_1)
                else
                    color
        )

        v.findViewById<View>(R.id.imageViewPhoto).visibility = View.GONE
        v.findViewById<AvatarView>(R.id.avatarView).visibility = View.VISIBLE
        v.findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
    }

    /**
     * Text that passes isEmail is sent through a mailto chooser. Any other text is parsed as a URI
     * and opened with ACTION_VIEW.
     */
    fun openLink(fragment: Fragment, link: String) {
        val emailLink = link.isEmail()

        val intent = if (emailLink) {
            val emailIntent =
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$link"))
            Intent.createChooser(emailIntent, "Select email client")
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }

        // startActivity is only called when some activity resolves the intent, because starting an
        // unresolved intent throws ActivityNotFoundException.
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }

    fun setupViews(fragment: Fragment, viewState: UserProfileViewState,
                   userProfileVM: UserProfileBaseViewModel, radius: Int, userId: Int) {
        Timber.i("viewState: $viewState")
        val v = fragment.view ?: return

        v.findViewById<TextView>(R.id.username).text =
                fragment.getString(R.string.app_nickname_format, viewState.nickname)

        // With no headline, message or link, the photo is made square at the display width and the
        // username is shown. On a 1080-pixel-wide display the photo becomes 1080 pixels high.
        // Otherwise the username is hidden.
        if (viewState.headline.isEmpty()
                && viewState.message.isEmpty() && viewState.link.isEmpty()) {

            val screenSize = fragment.requireActivity().windowManager.defaultDisplay.width

            v.findViewById<View>(R.id.imageViewPhoto).layoutParams.height = screenSize

            v.findViewById<ZoomableImageLayout>(R.id.zoomLayout).setImageHeight(screenSize)
            // The height was changed on the existing layoutParams object, so a layout pass must be
            // requested for it to take effect.
            v.findViewById<View>(R.id.imageViewPhoto).requestLayout()
            v.findViewById<TextView>(R.id.username).setVisible(true)
        } else {
            v.findViewById<TextView>(R.id.username).setVisible(false)
        }

        val headline = viewState.headline
        fragment.view?.apply {
            if (headline.isNotEmpty()) {
                findViewById<TextView>(R.id.textViewHeadline).text = headline
                findViewById<View>(R.id.textViewHeadline).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.textViewHeadline).visibility = View.GONE
            }
        }

        val message = viewState.message
        val isLongContent = viewState.needExpand

        fragment.view?.apply {
            if (message.isNotEmpty()) {
                // Text longer than MIN_NUMBER_LINES lines is cut after its first lines, otherwise by length
                val maxLines = if (message.count { it == '\n' } > MIN_NUMBER_LINES) {
                    // maxLines is a character count, not a line count. For example, first four
                    // lines of 10, 20, 5 and 8 characters give 43 + 3 = 46.
                    message.split("\n").take(MIN_NUMBER_LINES).sumOf { it.length } + (MIN_NUMBER_LINES - 1)
                } else MAX_LINE_LENGTH

                // The limit from above is a character count. A message with five newlines gets the
                // sum of its first four lines plus three, while one with two newlines gets 160.
                findViewById<SeeMoreTextView>(R.id.textViewMessage).apply {
                    setTextMaxLength(maxLines)
                    setSeeMoreText(fragment.getString(R.string.profile_miniprofile_about_more_text),
                    fragment.getString(R.string.less))
                    setSeeMoreTextColor(R.color.gold)
                    setContent(message)
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<View>(R.id.textViewMessage).visibility = View.GONE
            }
        }

        val link = viewState.link
        fragment.view?.apply {
            if (link.isNotEmpty()) {
                // Only the displayed text has its prefix stripped; the click listener still
                // receives the full link.
                findViewById<TextView>(R.id.textViewLink).text = link.removeLinkPrefix()
                findViewById<TextView>(R.id.textViewLink).apply {
                    setOnClickListener(MultiClickListener(this@UserProfileManager, fragment, link))
                }
                findViewById<TextView>(R.id.textViewLink).visible()
            } else {
                findViewById<TextView>(R.id.textViewLink).gone()
            }
        }

        val buttonStartChat = v.findViewById<Button>(R.id.buttonStartChat)
        // setOnClickListener replaces any earlier listener, so calling setupViews again does not
        // stack handlers.
        buttonStartChat.setOnClickListener(ClickDispatcher(this, userProfileVM))

        val buttonSupport = v.findViewById<Button>(R.id.buttonSupport)
        buttonSupport.setOnClickListener(
                ViewClickListener(userProfileVM))

        // The support dialog opens on every setupViews call made while openBtScreen is true.
        if (viewState.openBtScreen) {
            userProfileVM.openSupportUserDialog()
        }

        val mapButton = v.findViewById<AppCompatImageView>(R.id.imageViewMap)
        // radius and userId are only passed through to the map listener here.
        val mapClick = MapClickListener(userProfileVM, radius, userId)
        mapButton.setOnClickListener(mapClick)

        v.findViewById<AppCompatImageView>(R.id.buttonBack)
                .setOnClickListener(FragmentClickHandler(fragment))

        // The container is shown only after all content and listeners are bound.
        v.findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
    }

    /**
     * There are four outcomes. A photo with a link is loaded and zoomable, and the avatar and
     * username are hidden. A photo without a link and with an empty btAvatarHash gets a letter
     * avatar in its colour. A photo with neither a link nor an empty btAvatarHash changes nothing
     * but the container. A null photo falls back to the state's nickname.
     */
    fun showPhoto(fragment: Fragment, userProfileVM: UserProfileBaseViewModel,
                  localPhoto: ProfileAvatarModel?, avatarProvider: AvatarProvider) {

        val v = fragment.view ?: return

        if (localPhoto != null) {
            val avatarLink = avatarProvider.getAvatarLink(localPhoto)
            if (!avatarLink.isNullOrEmpty()) {
                avatarProvider.loadPhoto(v.findViewById<ZoomableImageLayout>(R.id.zoomLayout), avatarLink)

                v.findViewById<View>(R.id.imageViewPhoto).setBackgroundColor(Color.TRANSPARENT)
                v.findViewById<ZoomableImageLayout>(R.id.zoomLayout).visibility = View.VISIBLE
                v.findViewById<View>(R.id.imageViewPhoto).visibility = View.VISIBLE
                // The headline is read from the view state at tap time, so it can be null if no
                // state has been posted.
                v.findViewById<ZoomableImageLayout>(R.id.zoomLayout).setOnImageClick {
                    userProfileVM.openPhoto(
                            localPhoto.nickname,
                            userProfileVM.viewStateLD.value?.headline,
                            avatarLink)
                }

                v.findViewById<AvatarView>(R.id.avatarView).visibility = View.GONE
                v.findViewById<TextView>(R.id.username).visibility = View.GONE
            } else if (localPhoto.btAvatarHash.isNullOrEmpty()) {

                // The old bitmap is cleared so a previous photo does not linger under the letter
                // avatar.
                v.findViewById<ZoomableImageLayout>(R.id.zoomLayout).setImageBitmap(null)
                showAvatarLetter(fragment, localPhoto.nickname, localPhoto.colorHex)
            }
        } else {
            val nickname = userProfileVM.viewStateLD.value?.nickname ?: ""
            if (nickname.isEmpty()) {
                // An empty nickname leaves nothing to show, so the screen is popped. The container
                // below is still made visible.
                fragment.findNavController().popBackStack()
            } else {
                v.findViewById<ZoomableImageLayout>(R.id.zoomLayout).setImageBitmap(null)
                showAvatarLetter(fragment, nickname, 0)
            }
        }
        v.findViewById<ConstraintLayout>(R.id.container).visibility = View.VISIBLE
    }
}
