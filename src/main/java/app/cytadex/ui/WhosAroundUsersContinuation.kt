/*
 * Calls the view model's initWhosAroundUsers with null and false.
 */
package app.cytadex.ui

import me.solvotix.android.presentation.messaging.bots.profile.CytaDexViewModel

suspend fun whosAroundUsersContinuation(
    viewModel: CytaDexViewModel
) = viewModel.initWhosAroundUsers(null, false)
