/*
 * Registers an account by passing the registration model's keys, nickname, locale and app version
 * to UserRepo.createAccount, together with a device id from DeviceRepo. It returns that Output
 * unchanged.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.repo.DeviceRepo
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.presentation.onboarding.startguide.model.RegistrationModel

class CreateAccountUseCase(
    private val userRepo: UserRepo,
    private val generateDeviceIdUseCase: DeviceRepo
) : UseCase<RegistrationModel, Output<Boolean>>() {

    override suspend fun execute(model: RegistrationModel): Output<Boolean> {
        return userRepo.createAccount(
            model.clientPbKey,
            model.serverPbKeySigned,
            model.nickname,
            generateDeviceIdUseCase.getDeviceId(true),
            model.locale,
            model.appVersion
        )
    }
}
