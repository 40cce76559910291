/*
 * Passes whole-word checks and suggestion lookups for a partial entry straight to the wallet
 * service, adding no logic of its own.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.AndroidWalletService

class WalletCoreDictionaryInteractor(private val androidWalletService: AndroidWalletService) {

    fun hasWord(word: String): Boolean {
        return androidWalletService.hasWord(word)
    }

    fun suggestions(part: String): List<String> {
        return androidWalletService.wordSuggestions(part)
    }
}
