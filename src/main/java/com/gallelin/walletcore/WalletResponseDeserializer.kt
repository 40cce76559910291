/*
 * Picks the concrete BasicWalletResponse subtype for a JSON object from its "method" field before
 * kotlinx.serialization decodes it.
 */
package com.gallelin.walletcore

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object WalletResponseDeserializer :
    JsonContentPolymorphicSerializer<BasicWalletResponse>(BasicWalletResponse::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out BasicWalletResponse> {
        val name: String =
            element.jsonObject["method"].toString()
        // The first match wins, so the check order decides any name that contains two keys, and an
        // unmatched name throws IllegalStateException.
        return when {
            name.contains("update_one_account") -> UpdateAccountResponse.serializer()
            name.contains("get_account_transactions") -> TransactionsWalletResponse.serializer()
            name.contains("send_prepared") -> SendFundsResponse.serializer()
            name.contains("get_miners_fee_estimate") -> GetMinerFeeResponse.serializer()
            name.contains("new_block") -> NewBlockResponse.serializer()

            else -> error("Unknown command: $name")

        }
    }
}
