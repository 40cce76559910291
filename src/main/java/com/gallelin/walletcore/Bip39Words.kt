package com.gallelin.walletcore

import org.bitcoinj.crypto.MnemonicCode

/**
 * The standard BIP39 English word list (2048 words), as bitcoinj ships it.
 */
object Bip39Words {
    val ENGLISH_WORD_LIST: List<String> by lazy { MnemonicCode.INSTANCE.wordList }
}
