/*
 * Stand-in for the native wallet core (library "core", which cannot be had here). core.c in this
 * folder is built into libcore.so during the build and hands WalletProxyService's native calls
 * (Process, ExecuteSync, ExecuteAsync, SignMessage) to this object, which does the work with
 * bitcoinj: BIP39 mnemonics and master seeds, accounts per backend (btc, tbc, selletix, mena),
 * BIP84 P2WPKH receive and change addresses derived from the seed, address classification,
 * balances, fee estimates, prepared transactions and transaction pages from the Chain stand-in,
 * and message signing. Commands are "<backend>::<name>" or a bare global name; each reply is
 * {complete, error{code,description,error}, method, request_uuid, result_uuid, result}. An async
 * command answers with a result_uuid at once and its full reply later through Process(), with
 * that uuid as request_uuid. The wallet (seeds, accounts) is kept in the file given to init_db,
 * encrypted with its key.
 */
package stubs.walletcore

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.bitcoinj.core.Address
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.core.Utils
import org.bitcoinj.crypto.ChildNumber
import org.bitcoinj.crypto.DeterministicKey
import org.bitcoinj.crypto.HDKeyDerivation
import org.bitcoinj.crypto.MnemonicCode
import org.bitcoinj.params.MainNetParams
import org.bitcoinj.params.TestNet3Params
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object CoreStandIn {

    private class CoreError(val code: String, description: String) : Exception(description)

    private class Seed(val id: Int, val label: String, val mnemonic: String, val passphrase: String)
    private class Account(val backend: String, val seedId: Int, val index: Int, val label: String)
    private class Db(
        val seeds: MutableList<Seed> = mutableListOf(),
        val accounts: MutableList<Account> = mutableListOf(),
        val active: MutableMap<String, Int> = mutableMapOf(),
        var savedMasterKey: String? = null,
    )

    private val gson = Gson()
    private val random = SecureRandom()
    private val backends = listOf("btc", "tbc", "selletix", "mena")
    private const val PAGE_SIZE = 10
    private const val DUST = 546L
    private const val MIN_FEE_RATE = 1000L

    private var db: Db? = null
    private var dbFile: File? = null
    private var dbKey: String = ""
    private val pending = mutableListOf<JsonObject>()
    private val keys = HashMap<String, DeterministicKey>()

    fun params(backend: String): NetworkParameters = if (backend == "tbc") TestNet3Params.get() else MainNetParams.get()

    private fun coinType(backend: String) = when (backend) {
        "btc" -> 0; "tbc" -> 1; "selletix" -> 1100; else -> 1101
    }

    // region native entry points (called from core.c)

    @JvmStatic
    @Synchronized
    fun process(): String {
        val out = JsonArray().apply { pending.forEach { add(it) } }
        pending.clear()
        return out.toString()
    }

    @JvmStatic
    @Synchronized
    fun executeSync(command: String, data: String?): String =
        reply(command, UUID.randomUUID().toString(), null, true) { run(command, data) }.toString()

    @JvmStatic
    @Synchronized
    fun executeAsync(command: String, data: String?): String {
        val resultUuid = UUID.randomUUID().toString()
        // The command runs to completion inside this call, under the object's lock. Only its full
        // reply waits in pending until the next process() call hands it out.
        val full = reply(command, resultUuid, null, true) { run(command, data) }
        val failed = full.getAsJsonObject("error").get("error").asBoolean
        // A send that fails is answered at once and not again later.
        if (!(failed && command.endsWith("::send_prepared"))) pending.add(full)
        val now = if (command.endsWith("::send_prepared") && !failed)
            JsonObject().apply { add("uuids", JsonArray().apply { add(JsonObject().apply { addProperty("uuid", resultUuid) }) }) }
        else JsonObject()
        return JsonObject().apply {
            addProperty("complete", false)
            add("error", full.get("error"))
            addProperty("method", command)
            addProperty("request_uuid", UUID.randomUUID().toString())
            addProperty("result_uuid", resultUuid)
            add("result", now)
        }.toString()
    }

    /** Returns [signature, public key]: a Bitcoin signed message by the first receive key of account 0. */
    @JvmStatic
    fun signMessage(passphrase: String?, mnemonic: String, message: String, testnet: Boolean): Array<String>? {
        val words = mnemonic.trim().split(Regex("\\s+"))
        MnemonicCode.INSTANCE.check(words)
        val backend = if (testnet) "tbc" else "btc"
        val key = derive(MnemonicCode.toSeed(words, passphrase ?: ""), backend, 0, 0, 0)
        val signature = key.signMessage(message)
        key.verifyMessage(message, signature)
        return arrayOf(signature, key.publicKeyAsHex)
    }

    // endregion

    private fun reply(command: String, requestUuid: String, resultUuid: String?, complete: Boolean, work: () -> JsonElement?): JsonObject {
        val error = JsonObject()
        var result: JsonElement? = null
        try {
            result = work()
            error.addProperty("code", ""); error.addProperty("description", ""); error.addProperty("error", false)
        } catch (e: CoreError) {
            error.addProperty("code", e.code); error.addProperty("description", e.message); error.addProperty("error", true)
        } catch (e: Exception) {
            error.addProperty("code", "INTERNAL"); error.addProperty("description", e.toString()); error.addProperty("error", true)
        }
        return JsonObject().apply {
            addProperty("complete", complete)
            add("error", error)
            addProperty("method", command)
            addProperty("request_uuid", requestUuid)
            addProperty("result_uuid", resultUuid)
            // A failed async command still carries an empty result object, as its decoders need one.
            add("result", result ?: if (error.get("error").asBoolean && "::" in command) JsonObject() else JsonNull.INSTANCE)
        }
    }

    private fun run(command: String, data: String?): JsonElement? {
        val req = if (data.isNullOrBlank()) JsonObject() else JsonParser.parseString(data).asJsonObject
        val parts = command.split("::")
        return if (parts.size == 2) backendCommand(parts[0], parts[1], req) else globalCommand(command, req)
    }

    private fun globalCommand(name: String, req: JsonObject): JsonElement? = when (name) {
        "init_db" -> initDb(req.get("path").asString, req.get("encryption_key").asString)
        "avada_kedavra" -> {
            val file = File(req.get("path").asString)
            if (file.absoluteFile == dbFile?.absoluteFile) { db = null; dbFile = null }
            file.delete(); null
        }
        "create_mnemonic" -> {
            val entropy = ByteArray(16).also { random.nextBytes(it) }
            JsonObject().apply { addProperty("mnemonic", MnemonicCode.INSTANCE.toMnemonic(entropy).joinToString(" ")) }
        }
        "create_master_seed" -> {
            val d = open()
            val mnemonic = req.get("mnemonic").asString.trim().split(Regex("\\s+")).joinToString(" ")
            try {
                MnemonicCode.INSTANCE.check(mnemonic.split(" "))
            } catch (e: Exception) {
                throw CoreError("INVALID_MNEMONIC", "The mnemonic is not a valid BIP39 phrase")
            }
            val id = (d.seeds.maxOfOrNull { it.id } ?: 0) + 1
            d.seeds.add(Seed(id, req.get("label")?.asString ?: "", mnemonic, ""))
            save()
            JsonObject().apply { addProperty("id", id) }
        }
        "save_master_seed" -> { open().savedMasterKey = req.get("master_key").asString; save(); null }
        "get_master_seed" -> {
            val seed = seed(req.get("master_seed_id").asInt)
            JsonObject().apply { addProperty("id", seed.id); addProperty("mnemonic", seed.mnemonic); addProperty("passphrase", seed.passphrase) }
        }
        "get_master_seeds_info" -> seedsInfo()
        else -> throw CoreError("UNKNOWN_COMMAND", "Unknown command $name")
    }

    private fun backendCommand(backend: String, name: String, req: JsonObject): JsonElement? {
        if (backend !in backends) throw CoreError("UNKNOWN_BACKEND", "Unknown backend $backend")
        if (name == "backend_info") return JsonObject().apply {
            val port = TxSocketServer.port()
            addProperty("notification_port", port)
            addProperty("minimal_amount", DUST)
            add("wapi_endpoints", JsonArray().apply { add("ws://127.0.0.1:$port/$backend") })
        }
        if (name == "classify_address") return classify(backend, req.get("address").asString)
        // Rates come from the in-memory Chain, not from a network. The base is the median recent
        // rate, at least 1000 sat/kB, and each target scales it by 6/(n+5). For example, a base of
        // 6000 gives 6000, 4500, 4000, 2400 and 1440 for 1, 3, 4, 10 and 20 blocks.
        if (name == "get_miners_fee_estimate") return JsonObject().apply {
            val base = maxOf(MIN_FEE_RATE, Chain.recentFeeRate(backend) ?: MIN_FEE_RATE)
            add("fee_for_n_blocks", JsonObject().apply {
                listOf(1, 3, 4, 10, 20).forEach { n -> addProperty(n.toString(), maxOf(MIN_FEE_RATE, base * 6 / (n + 5))) }
            })
        }
        val d = open()
        // Instead of syncing with a server, update_one_account below mines a block on the
        // in-memory Chain. As a result, every pending transaction of that backend is confirmed at
        // once.
        return when (name) {
            "get_active_master_seed" -> JsonObject().apply { addProperty("id", d.active[backend] ?: -1) }
            "set_active_master_seed" -> { d.active[backend] = seed(req.get("id").asInt).id; save(); seedsInfo() }
            "create_account" -> {
                val seedId = d.active[backend] ?: throw CoreError("NO_ACTIVE_MASTER_SEED", "No active master seed for $backend")
                val index = (d.accounts.filter { it.backend == backend && it.seedId == seedId }.maxOfOrNull { it.index } ?: -1) + 1
                d.accounts.add(Account(backend, seedId, index, req.get("label")?.asString ?: ""))
                save()
                JsonObject().apply { addProperty("accountId", index); addProperty("derivationIndex", index) }
            }
            "get_accounts" -> JsonObject().apply {
                add("accounts", JsonArray().apply {
                    d.accounts.filter { it.backend == backend && it.seedId == d.active[backend] }.forEach { a ->
                        add(accountJson(a).apply { addProperty("index", a.index); addProperty("archived", false) })
                    }
                })
            }
            "get_account_info" -> JsonObject().apply {
                val a = account(backend, req.get("account_index").asInt)
                add("account", accountJson(a).apply {
                    add("receive_addresses", JsonArray().apply { addresses(a, 0).forEach { add(it) } })
                })
                addProperty("code", "")
            }
            "get_receiving_address" -> addressJson(account(backend, req.get("account_index").asInt), 0)
            "get_change_address" -> addressJson(account(backend, req.get("account_index").asInt), 1)
            "calculate_spendable_amount" -> {
                val a = account(backend, req.get("account").asInt)
                val utxos = Chain.unspent(backend, owned(a))
                val fee = if (utxos.isEmpty()) 0 else Chain.fee(feeRate(req), utxos.size, 1)
                JsonObject().apply {
                    addProperty("code", "")
                    addProperty("amount", maxOf(0, utxos.sumOf { it.value } - fee))
                    addProperty("fee", fee)
                }
            }
            "calculate_transaction_fee" -> prepare(backend, req)
            "send_prepared" -> sendPrepared(backend, req.get("account").asInt, req.getAsJsonObject("selection_data"), req.get("dry_run")?.asBoolean ?: false)
            "send_funds" -> {
                val prepared = prepare(backend, req)
                val tx = sendPrepared(backend, req.get("account").asInt, prepared, req.get("dry_run")?.asBoolean ?: false)
                JsonObject().apply { addProperty("tx_hex", tx.getAsJsonObject("transaction").get("id").asString) }
            }
            "update_one_account" -> { account(backend, req.get("account_index").asInt); Chain.mine(backend); null }
            "get_account_transactions" -> transactions(account(backend, req.get("account_index").asInt), maxOf(1, req.get("page")?.asInt ?: 1))
            else -> throw CoreError("UNKNOWN_COMMAND", "Unknown command $backend::$name")
        }
    }

    // region wallet file

    private fun open(): Db = db ?: throw CoreError("NOT_READY", "Wallet is not open or ready")

    private fun initDb(path: String, key: String): JsonElement {
        val file = File(path)
        db = if (file.exists()) {
            try {
                gson.fromJson(String(cipher(Cipher.DECRYPT_MODE, key, file.readBytes())), Db::class.java)
            } catch (e: Exception) {
                throw CoreError("WRONG_KEY", "The wallet file cannot be opened with this key")
            }
        } else Db()
        dbFile = file
        dbKey = key
        save()
        return JsonArray().apply {
            backends.forEach { b -> add(JsonObject().apply { addProperty("message", "done"); addProperty("backend_prefix", b) }) }
        }
    }

    private fun save() {
        val file = dbFile ?: return
        file.absoluteFile.parentFile?.mkdirs()
        file.writeBytes(cipher(Cipher.ENCRYPT_MODE, dbKey, gson.toJson(db).toByteArray()))
    }

    /** AES-GCM with a key hashed from the given text; the file holds the nonce then the sealed data. */
    private fun cipher(mode: Int, key: String, input: ByteArray): ByteArray {
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val c = Cipher.getInstance("AES/GCM/NoPadding")
        return if (mode == Cipher.ENCRYPT_MODE) {
            val nonce = ByteArray(12).also { random.nextBytes(it) }
            c.init(mode, secret, GCMParameterSpec(128, nonce))
            nonce + c.doFinal(input)
        } else {
            c.init(mode, secret, GCMParameterSpec(128, input.copyOfRange(0, 12)))
            c.doFinal(input, 12, input.size - 12)
        }
    }

    // endregion

    // region seeds, accounts and addresses

    private fun seed(id: Int) = open().seeds.firstOrNull { it.id == id } ?: throw CoreError("NO_SUCH_MASTER_SEED", "There is no master seed $id")

    private fun seedsInfo() = JsonObject().apply {
        add("master_seeds", JsonArray().apply {
            open().seeds.forEach { s -> add(JsonObject().apply { addProperty("label", s.label); addProperty("id", s.id) }) }
        })
    }

    private fun account(backend: String, index: Int): Account {
        val d = open()
        return d.accounts.firstOrNull { it.backend == backend && it.seedId == d.active[backend] && it.index == index }
            ?: throw CoreError("NO_SUCH_ACCOUNT", "There is no such account in the database")
    }

    /** BIP84 key m/84'/coin'/account'/chain/index. */
    private fun derive(seedBytes: ByteArray, backend: String, account: Int, chain: Int, index: Int): DeterministicKey {
        var key = HDKeyDerivation.createMasterPrivateKey(seedBytes)
        listOf(ChildNumber(84, true), ChildNumber(coinType(backend), true), ChildNumber(account, true))
            .forEach { key = HDKeyDerivation.deriveChildKey(key, it) }
        if (chain < 0) return key
        return HDKeyDerivation.deriveChildKey(HDKeyDerivation.deriveChildKey(key, ChildNumber(chain, false)), ChildNumber(index, false))
    }

    private fun key(a: Account, chain: Int, index: Int): DeterministicKey {
        val seed = seed(a.seedId)
        return keys.getOrPut("${seed.mnemonic}|${a.backend}|${a.index}|$chain|$index") {
            derive(MnemonicCode.toSeed(seed.mnemonic.split(" "), seed.passphrase), a.backend, a.index, chain, index)
        }
    }

    private fun address(a: Account, chain: Int, index: Int) =
        Address.fromKey(params(a.backend), key(a, chain, index), Script.ScriptType.P2WPKH).toString()

    /** Addresses of a chain up to and including the first one that has received nothing yet. */
    private fun addresses(a: Account, chain: Int): List<String> {
        val list = mutableListOf<String>()
        var i = 0
        while (true) {
            val address = address(a, chain, i++)
            list.add(address)
            if (!Chain.isUsed(a.backend, address)) return list
        }
    }

    private fun owned(a: Account) = (addresses(a, 0) + addresses(a, 1)).toSet()

    private fun accountJson(a: Account) = JsonObject().apply {
        val utxos = Chain.unspent(a.backend, owned(a))
        val confirmed = utxos.filter { Chain.isConfirmed(it.txid) }.sumOf { it.value }
        addProperty("balance_satoshi", confirmed)
        addProperty("balance_satoshi_unconfirmed", utxos.sumOf { it.value } - confirmed)
        addProperty("public_key", key(a, -1, 0).serializePubB58(params(a.backend), Script.ScriptType.P2WPKH))
        addProperty("label", a.label)
    }

    private fun addressJson(a: Account, chain: Int): JsonObject {
        val index = addresses(a, chain).size - 1
        val key = key(a, chain, index)
        val address = Address.fromKey(params(a.backend), key, Script.ScriptType.P2WPKH)
        return JsonObject().apply {
            addProperty("address", address.toString())
            addProperty("script", Utils.HEX.encode(ScriptBuilder.createOutputScript(address).program))
            addProperty("public_key", key.publicKeyAsHex)
            addProperty("extended_public_key", key(a, -1, 0).serializePubB58(params(a.backend), Script.ScriptType.P2WPKH))
            addProperty("code", "")
        }
    }

    private fun classify(backend: String, text: String): JsonObject = JsonObject().apply {
        val address = try { Address.fromString(params(backend), text.trim()) } catch (e: Exception) { null }
        if (address == null) {
            add("script", JsonNull.INSTANCE); addProperty("type", "INVALID")
        } else {
            addProperty("script", Utils.HEX.encode(ScriptBuilder.createOutputScript(address).program))
            addProperty("type", address.outputScriptType.name)
        }
    }

    // endregion

    // region spending

    private fun feeRate(req: JsonObject) = maxOf(MIN_FEE_RATE, req.get("fee_sat_kb")?.asLong ?: MIN_FEE_RATE)

    private fun prepare(backend: String, req: JsonObject): JsonObject {
        val a = account(backend, req.get("account").asInt)
        val to = req.get("to").asString
        val amount = req.get("amount").asLong
        val rate = feeRate(req)
        if (classify(backend, to).get("type").asString == "INVALID")
            throw CoreError("INVALID_RECEIVING_ADDRESS", "Receiving address is invalid")
        if (amount <= 0) throw CoreError("INVALID_AMOUNT", "The amount should be > 0")
        val mine = owned(a)
        if (to in mine) throw CoreError("SENDING_TO_SELF", "Sending to self is economically senseless operation")
        val utxos = Chain.unspent(backend, mine).sortedByDescending { it.value }
        val chosen = mutableListOf<Chain.Out>()
        var fee = 0L
        for (u in utxos) {
            chosen.add(u)
            fee = Chain.fee(rate, chosen.size, 2)
            if (chosen.sumOf { it.value } >= amount + fee) break
        }
        val total = chosen.sumOf { it.value }
        if (chosen.isEmpty() || total < amount + fee || amount < DUST)
            throw CoreError("NO_FUNDS", "Total wallet amount is lower than dust + fee")
        var change = total - amount - fee
        var additional = 0L
        if (change < DUST) {
            // Change below dust is not worth an output: it goes to the miners.
            fee = Chain.fee(rate, chosen.size, 1)
            additional = total - amount - fee
            change = 0
        }
        val changeAddress = req.get("change_addr")?.asString?.takeIf { it.isNotEmpty() && it in mine } ?: addresses(a, 1).last()
        return JsonObject().apply {
            addProperty("amount", amount)
            addProperty("available_amount", utxos.sumOf { it.value })
            addProperty("change", change)
            addProperty("change_address", changeAddress)
            addProperty("fee", fee + additional)
            addProperty("additional_fee_value", additional)
            addProperty("fee_satoshi_per_kb", rate)
            addProperty("use_max_amount", change == 0L && chosen.size == utxos.size)
            addProperty("change_address_index", addresses(a, 1).indexOf(changeAddress))
            addProperty("receiving_address", to)
            add("sources", JsonArray().apply {
                chosen.forEach { u ->
                    add(JsonObject().apply {
                        addProperty("output_index", u.n)
                        addProperty("script", Utils.HEX.encode(ScriptBuilder.createOutputScript(Address.fromString(params(backend), u.address)).program))
                        addProperty("sequence", 0xFFFFFFFDL)
                        addProperty("source_tx_hash", u.txid)
                        addProperty("value", u.value)
                    })
                }
            })
        }
    }

    private fun sendPrepared(backend: String, accountIndex: Int, prepared: JsonObject, dryRun: Boolean): JsonObject {
        val a = account(backend, accountIndex)
        val mine = owned(a)
        val utxos = Chain.unspent(backend, mine)
        val sources = prepared.getAsJsonArray("sources").map { s ->
            val o = s.asJsonObject
            utxos.firstOrNull { it.txid == o.get("source_tx_hash").asString && it.n == o.get("output_index").asInt }
                ?: throw CoreError("NO_FUNDS", "A source of the prepared transaction is spent or not this account's")
        }
        val amount = prepared.get("amount").asLong
        val change = prepared.get("change")?.asLong ?: 0
        val outputs = mutableListOf(prepared.get("receiving_address").asString to amount)
        if (change > 0) outputs.add(prepared.get("change_address").asString to change)
        if (sources.sumOf { it.value } < amount + change) throw CoreError("NO_FUNDS", "Total wallet amount is lower than amount + fee")
        // No raw transaction is built or signed. Chain.send only marks the sources spent and
        // records the outputs, and send_funds returns the txid under tx_hex.
        val tx = Chain.send(backend, sources, outputs, dryRun)
            ?: Chain.Tx("", backend, sources, outputs.mapIndexed { i, (ad, v) -> Chain.Out("", i, ad, v) }, System.currentTimeMillis() / 1000)
        return JsonObject().apply {
            add("transaction", JsonObject().apply {
                addProperty("crypto_amount", tx.outputs.filter { it.address in mine }.sumOf { it.value } - tx.inputs.sumOf { it.value })
                addProperty("transaction_fee", tx.fee)
                addProperty("date", date(tx.time))
                addProperty("id", tx.txid)
                add("outputs", JsonArray().apply {
                    tx.outputs.forEach { o -> add(JsonObject().apply { addProperty("address", o.address); addProperty("ismine", o.address in mine); addProperty("value", o.value) }) }
                })
                add("inputs", JsonArray().apply {
                    tx.inputs.forEach { i -> add(JsonObject().apply { addProperty("address", i.address); addProperty("ischange", i.address in addresses(a, 1)); addProperty("ismine", true); addProperty("value", i.value) }) }
                })
                addProperty("timestamp", tx.time)
                addProperty("unconfirmed", true)
            })
        }
    }

    private fun transactions(a: Account, page: Int): JsonObject {
        val mine = owned(a)
        val history = Chain.history(a.backend, mine).reversed()
        val pages = maxOf(1, (history.size + PAGE_SIZE - 1) / PAGE_SIZE)
        return JsonObject().apply {
            addProperty("page", page)
            addProperty("pages_count", pages)
            addProperty("transactions_count", history.size)
            addProperty("id", "${a.backend}:${a.index}")
            add("transactions", JsonArray().apply {
                history.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { tx ->
                    add(JsonObject().apply {
                        addProperty("crypto_amount", tx.outputs.filter { it.address in mine }.sumOf { it.value } - tx.inputs.filter { it.address in mine }.sumOf { it.value })
                        addProperty("transaction_fee", tx.fee)
                        addProperty("date", date(tx.time))
                        addProperty("id", tx.txid)
                        add("addresses", JsonArray().apply {
                            (tx.inputs.map { it to true } + tx.outputs.map { it to false }).forEach { (o, isInput) ->
                                add(JsonObject().apply {
                                    addProperty("address", o.address); addProperty("is_input", isInput)
                                    addProperty("owned", o.address in mine); addProperty("value", o.value)
                                })
                            }
                        })
                        addProperty("timestamp", tx.time)
                        addProperty("unconfirmed", tx.height == null)
                    })
                }
            })
        }
    }

    private fun date(seconds: Long) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(seconds * 1000))

    // endregion
}
