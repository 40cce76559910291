/*
 * Reacts to each AppBarLayout offset change by moving the toolbar title, fading the small toolbar
 * avatar and scaling the large avatar and its edit icon. currentOffset holds the last offset
 * handled and is shared with the caller, so a repeated callback with the same offset changes
 * nothing. AppBarLayout reports 0 when fully expanded and negative offsets as it collapses.
 */
package app.appbar

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import me.solvotix.android.base.ui.view.AvatarView
import me.solvotix.android.base.util.round
import timber.log.Timber

class AppBarOffsetListener(
  private val layoutHeader: View,
  private val toolbar: Toolbar,
  private val currentOffset: Ref.IntRef,
  private val toolbarTitleParams: FrameLayout.LayoutParams,
  private val toolbarTitle: TextView,
  private val toolbarAvatarLayout: View,
  private val avatarView: AvatarView,
  private val editImageView: ImageView
) : AppBarLayout.OnOffsetChangedListener {

  override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    // How far the header can collapse past the toolbar; the scale factor below is measured against
    // it.
    val scrollRange = layoutHeader.measuredHeight - toolbar.measuredHeight
    val smallAvatarStartOffset = toolbar.measuredHeight - 1

    if (currentOffset.element != verticalOffset) {
      // Maps an offset to a percentage: 0 gives 100 and -scrollRange gives 0, e.g. scrollRange 400
      // and offset -200 give -200 / 4 + 100 = 50.
      val scrollPercentage: (Int) -> Float = { it / (scrollRange / 100F) + 100F }
      val alpha = when {
        verticalOffset > smallAvatarStartOffset -> {
          0F
        }
        else -> {
          // Simplifies to offset + toolbar height, so alpha = -(offset + h) / h; with h = 100 and
          // offset -150, delta is -50 and alpha 0.5.
          val delta = verticalOffset + (toolbar.measuredHeight * 2) - toolbar.measuredHeight
          delta.toFloat() / toolbar.measuredHeight * -1
        }
      }

      toolbarTitleParams.setMargins(
        0,
        verticalOffset,
        0,
        0
      )
      // Reassigning layoutParams makes the view apply the changed top margin.
      toolbarTitle.layoutParams = toolbarTitleParams
      toolbarAvatarLayout.alpha = alpha
      // Stored only after the views are updated, for the equality check above on the next
      // callback.
      currentOffset.element = verticalOffset
      // Scale factor is the percentage over 100, rounded to two decimals, e.g. 50 gives 0.5.
      round(scrollPercentage(verticalOffset) / 100F, 2).apply {
        Timber.d(
          "addOnOffsetChangedListener: vertical offset: $verticalOffset; alpha: $alpha, smallAvatarStartOffset: $smallAvatarStartOffset, scaleFactor: $this"
        )
        avatarView.scaleX = this
        avatarView.scaleY = this
        // The edit icon shrinks with the cube of the scale and is hidden below 0.3: 0.7 gives
        // 0.343, but 0.6 gives 0.216 and becomes 0.
        with(this.toDouble().pow(3).toFloat()) {
          editImageView.scaleX = if (this < 0.3) 0F else this
          editImageView.scaleY = if (this < 0.3) 0F else this
        }
      }
    }
  }
}
