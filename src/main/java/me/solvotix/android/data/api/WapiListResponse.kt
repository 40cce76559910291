/*
 * Gson-mapped list of endpoint entries under a primary key.
 */
package me.solvotix.android.data.api

import androidx.annotation.Keep

@Keep
data class WapiListResponse(
        val primary: List<WapiResponse>
) {

}
