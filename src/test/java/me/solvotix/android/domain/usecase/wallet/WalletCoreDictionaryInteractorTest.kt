/*
 * Checks the mnemonic word list: exact-word lookup, prefix suggestions, and an empty prefix
 * returning all 2048 words.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.di.ProgramKoin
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
class WalletCoreDictionaryInteractorTest {
    @After
    fun tearDown() = ProgramKoin.stop()

    @Test
    fun checksWordsAndSuggests() {
        val dictionary = ProgramKoin.start().get<WalletCoreDictionaryInteractor>()
        assertTrue(dictionary.hasWord("abandon"))
        // A valid word plus extra letters is not a word; matching is exact, not by prefix.
        assertFalse(dictionary.hasWord("abandonx"))
        // Exactly two words start with "zo", returned in this order.
        assertEquals(listOf("zone", "zoo"), dictionary.suggestions("zo"))
        assertEquals(2048, dictionary.suggestions("").size)
    }
}
