/*
 * Declares three suspend account calls wrapped in Output: a nickname availability check, account
 * creation from profile fields and a jwtToken, and a restore that takes a bcryptPassword and
 * yields a String.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.usecase.Output

interface UserRepo {

     suspend fun isNicknameAvailable(
        nickname: String
    ): Output<Boolean>

     suspend fun createAccount(
         nickname: String,
         headline: String,
         link: String,
         message: String,
         photoUri: String,
         jwtToken: String
    ): Output<Boolean>

     suspend fun restoreAccount(
        userId: String,
        nickname: String,
        headline: String,
        link: String,
        bcryptPassword: String
    ): Output<String>
}
