/*
 * Builds FindMessagesUseCase around the MessageRepo taken from the Koin scope, and the object
 * keeps no state of its own.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.messaging.usecase.FindMessagesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FindMessagesFactory : Function2<Scope, DefinitionParameters, FindMessagesUseCase> {
   /**
    * If MessageRepo has no binding, get throws here.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): FindMessagesUseCase =
      FindMessagesUseCase(messageRepo = _this.get<MessageRepo>())
}
