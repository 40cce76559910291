package me.solvotix.android.domain.repo

interface DeviceInfoRepo {
     /**
      * All six fields are required strings, and the JWT token is passed on each call.
      */
     suspend fun updateAccount(
         nickname: String,
         headline: String,
         link: String,
         message: String,
         photoUri: String,
         jwtToken: String
    )
}
