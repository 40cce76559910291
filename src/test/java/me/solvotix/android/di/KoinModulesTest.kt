@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package me.solvotix.android.di

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.ScopeDefinition
import org.robolectric.annotation.Config

/**
 * ProxApplication starts Koin with the modules KoinSetup loads; every definition in them finds what it asks
 * for (definitions that take parameters from their callers get none here, and only a missing definition counts).
 */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class KoinModulesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = keystore.AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = ProgramKoin.stop()

    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val missing = sortedSetOf<String>()
        for (scopeDefinition in koin.scopeRegistry.scopeDefinitions.values) for (d in scopeDefinition.definitions) {
            val scope = if (scopeDefinition.isRoot) koin.getScope(ScopeDefinition.ROOT_SCOPE_ID)
            else koin.getOrCreateScope("check" + d.scopeQualifier.value, d.scopeQualifier)
            var cause: Throwable? = runCatching { scope.get<Any>(d.primaryType, d.qualifier) { parametersOf() } }.exceptionOrNull()
            while (cause != null && cause !is NoBeanDefFoundException) cause = cause.cause
            if (cause != null) missing += cause.message!!
        }
        assertEquals("", missing.joinToString("\n"))
    }
}
