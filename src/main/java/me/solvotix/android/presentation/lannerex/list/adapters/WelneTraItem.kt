package me.solvotix.android.presentation.lannerex.list.adapters

import me.solvotix.android.domain.model.BlindHandshake

/**
 * isExpanded is changed in place by LannerexAdapter when a row is clicked.
 */
class WelneTraItem(val location: String?, val bh: BlindHandshake, var isExpanded: Boolean = false,  var enableAddressHeaders: Boolean = false)
