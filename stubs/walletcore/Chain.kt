/*
 * Stand-in for the coin networks and their servers (blockbook-like "wapi" backends) behind the
 * native wallet core: one in-memory ledger of transactions per backend (btc, tbc, selletix, mena),
 * with unspent outputs, blocks that confirm what is pending, and a faucet that pays an address
 * from a fresh outside key. New transactions are told to TxSocketServer's subscribers.
 */
package stubs.walletcore

import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.script.Script

object Chain {

    class Out(val txid: String, val n: Int, val address: String, val value: Long) {
        @Volatile var spentBy: String? = null
    }

    class Tx(val txid: String, val backend: String, val inputs: List<Out>, val outputs: List<Out>, val time: Long) {
        @Volatile var height: Int? = null
        val fee: Long get() = inputs.sumOf { it.value } - outputs.sumOf { it.value }
        val size: Int get() = vsize(inputs.size, outputs.size)
    }

    private val txs = mutableListOf<Tx>()
    private val heights = HashMap<String, Int>()

    /** Virtual size of a P2WPKH transaction with these counts of inputs and outputs. */
    fun vsize(inputs: Int, outputs: Int) = 11 + 68 * inputs + 31 * outputs

    /** Fee in satoshi for a size at a rate in satoshi per 1000 bytes, rounded up. */
    fun fee(feeSatKb: Long, inputs: Int, outputs: Int) = (feeSatKb * vsize(inputs, outputs) + 999) / 1000

    @Synchronized
    fun unspent(backend: String, addresses: Set<String>): List<Out> =
        txs.filter { it.backend == backend }.flatMap { it.outputs }.filter { it.spentBy == null && it.address in addresses }

    @Synchronized
    fun history(backend: String, addresses: Set<String>): List<Tx> =
        txs.filter { tx -> tx.backend == backend && (tx.inputs.any { it.address in addresses } || tx.outputs.any { it.address in addresses }) }

    @Synchronized
    fun isUsed(backend: String, address: String) = txs.any { tx -> tx.backend == backend && tx.outputs.any { it.address == address } }

    @Synchronized
    fun isConfirmed(txid: String) = txs.any { it.txid == txid && it.height != null }

    @Synchronized
    fun height(backend: String) = heights[backend] ?: 0

    /** Median fee rate (satoshi per 1000 bytes) of the backend's last transactions that paid one. */
    @Synchronized
    fun recentFeeRate(backend: String): Long? {
        val rates = txs.filter { it.backend == backend && it.inputs.isNotEmpty() }.takeLast(20)
            .map { it.fee * 1000 / it.size }.sorted()
        return if (rates.isEmpty()) null else rates[rates.size / 2]
    }

    /**
     * Spends [sources] (each must be unspent) into [outputs] (address to value). The difference is
     * the fee. Returns the new pending transaction, or null on a dry run.
     */
    fun send(backend: String, sources: List<Out>, outputs: List<Pair<String, Long>>, dryRun: Boolean = false): Tx? {
        val tx: Tx
        synchronized(this) {
            require(sources.all { it.spentBy == null }) { "source already spent" }
            val time = System.currentTimeMillis() / 1000
            val txid = Sha256Hash.twiceOf(
                (sources.joinToString { "${it.txid}:${it.n}" } + "|" + outputs.joinToString { "${it.first}=${it.second}" } + "|" + System.nanoTime())
                    .toByteArray()
            ).toString()
            tx = Tx(txid, backend, sources, outputs.mapIndexed { i, (a, v) -> Out(txid, i, a, v) }, time)
            if (dryRun) return null
            sources.forEach { it.spentBy = txid }
            txs.add(tx)
        }
        TxSocketServer.tell(tx)
        return tx
    }

    /**
     * The faucet: pays [amount] to [address] from a fresh outside key, as a transaction with one
     * input and one output (the fee is one satoshi a byte).
     */
    fun fund(backend: String, address: String, amount: Long): String {
        val params = CoreStandIn.params(backend)
        val from = Address.fromKey(params, ECKey(), Script.ScriptType.P2WPKH).toString()
        val fee = fee(1000, 1, 1)
        val source = synchronized(this) {
            val coinbase = Sha256Hash.of("$from|$amount|${System.nanoTime()}".toByteArray()).toString()
            Out(coinbase, 0, from, amount + fee)
        }
        return send(backend, listOf(source), listOf(address to amount))!!.txid
    }

    /** A new block on [backend]: every pending transaction gets this height. */
    @Synchronized
    fun mine(backend: String): Int {
        val h = (heights[backend] ?: 0) + 1
        heights[backend] = h
        txs.filter { it.backend == backend && it.height == null }.forEach { it.height = h }
        return h
    }
}
