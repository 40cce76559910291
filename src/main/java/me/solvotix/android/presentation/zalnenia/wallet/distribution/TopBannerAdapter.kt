/*
 * Single-row adapter for the list banner, showing the count of made proxxings, with a help text
 * shown only when that count is zero.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.base.ui.ext.visibleIf
import me.solvotix.android.databinding.ItemMadeProxxingsTopBannerBinding
import timber.log.Timber

class TopBannerAdapter(
        var myProxxingsCount: Int
) : RecyclerView.Adapter<TopBannerAdapter.TopBannerVH>() {

    override fun onBindViewHolder(holder: TopBannerVH, position: Int) {
        Timber.d("onBindViewHolder() holder: " + holder.hashCode())
        holder.bind()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): TopBannerVH {
        Timber.d("onCreateViewHolder()")
        val vb =
                ItemMadeProxxingsTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopBannerVH(
                vb
        )
    }

    /**
     * Always exactly one row, which is why the root adapter refreshes it at position 0.
     */
    override fun getItemCount() = 1

    inner class TopBannerVH(
            itemViewbinding: ItemMadeProxxingsTopBannerBinding
    ) : RecyclerView.ViewHolder(itemViewbinding.root) {

        private val currentLannerexView = itemViewbinding.currentLannerex
        private val helpTextView = itemViewbinding.helpText

        fun bind() {
            currentLannerexView.text = myProxxingsCount.toString()

            // The help text shows only for a count of 0; a count of 3, for example, shows "3" and
            // hides it.
            helpTextView.visibleIf(myProxxingsCount == 0)
        }
    }
}
