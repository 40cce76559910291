/*
 * Classifies two BTC address strings through ClassifyAddressUseCase and checks the validity and
 * type it reports.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.usecase.Output
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ClassifyAddressUseCaseTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun classifiesValidAndInvalidAddresses() = runBlocking {
        val classify = ProgramKoin.start().get<ClassifyAddressUseCase>()
        val valid = (classify.execute(ClassifyAddressUseCase.Input("BTC", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq")) as Output.Success).result
        assertTrue(valid.isValidAddress())
        assertEquals("P2WPKH", valid.type)
        // This string differs from the valid one only in its last character. The result is still
        // an Output.Success, and its invalidity shows only through isValidAddress.
        val invalid = (classify.execute(ClassifyAddressUseCase.Input("BTC", "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdx")) as Output.Success).result
        assertFalse(invalid.isValidAddress())
    }
}
