package me.solvotix.android.domain.usecase

// Business logic with sync API
abstract class SyncUseCase<Input, Output> {
    /**
     * Not suspending: runs and returns on the caller's thread, unlike UseCase.
     */
    abstract fun execute(input: Input): Output
}
