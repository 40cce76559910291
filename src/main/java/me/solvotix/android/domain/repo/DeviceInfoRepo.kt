/*
 * Declares one suspend call that submits account details, all passed as Strings, and returns
 * nothing.
 */
package me.solvotix.android.domain.repo

interface DeviceInfoRepo {
     suspend fun updateAccount(
         address: String,
         signature: String,
         nickName: String,
         deviceId: String,
         languageCode: String,
         fcmEnabled: String
    )
}
