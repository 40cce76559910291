package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

/**
 * Like InitDbRequest without the key: the path of the database to delete.
 */
@Keep
class DeleteDbRequest(val path: String)
