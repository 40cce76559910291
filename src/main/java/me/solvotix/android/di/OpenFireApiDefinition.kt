/*
 * Supplies Koin with a function that assembles OpenFireApi from three dependencies resolved from
 * the container.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext

import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.data.xmpp.OpenFireApi
import me.solvotix.android.data.xmpp.OpenFireSessionManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Instance creation factory for [me.solvotix.android.data.xmpp.OpenFireApi]
 */
internal object OpenFireApiDefinition : Function2<Scope, DefinitionParameters, OpenFireApi> {
  /**
   * The session manager and SentryAnalytics are looked up by type alone, while the
   * CoroutineContext is looked up under the IO qualifier.
   */
  override fun invoke(`$this$single`: Scope, `it`: DefinitionParameters): OpenFireApi =
      OpenFireApi(`$this$single`.get<OpenFireSessionManager>(), `$this$single`.get<CoroutineContext>(IO), `$this$single`.get<SentryAnalytics>())
}
