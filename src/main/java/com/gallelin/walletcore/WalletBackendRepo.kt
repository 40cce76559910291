package com.gallelin.walletcore

/**
 * These strings must match the backend's names exactly. The Kotlin constant names can change
 * freely, but the values cannot.
 */
const val COMMAND_GET_BACKEND_INFO = "backend_info"
const val EVENT_NEW_BLOCK = "new_block"
const val COMMAND_CREATE_MASTER_SEED = "create_master_seed"
const val COMMAND_CREATE_MNEMONIC = "create_mnemonic"
const val COMMAND_SAVE_MASTER_SEED = "save_master_seed"
const val COMMAND_GET_ACTIVE_MASTER_SEED = "get_active_master_seed"
const val COMMAND_GET_MASTER_SEED = "get_master_seed"
const val COMMAND_SET_ACTIVE_MASTER_SEED = "set_active_master_seed"
const val COMMAND_GET_MASTER_SEEDS_INFO = "get_master_seeds_info"
/**
 * The wire value does not match the constant name, so search for the value as well.
 */
const val COMMAND_DELETE_DB = "avada_kedavra"
const val COMMAND_INIT_DB = "init_db"
const val COMMAND_CREATE_ACCOUNT = "create_account"
const val COMMAND_UPDATE_ONE_ACCOUNT = "update_one_account"
const val COMMAND_GET_ACCOUNT_INFO = "get_account_info"
const val COMMAND_GET_ACCOUNTS = "get_accounts"
const val COMMAND_GET_TRANSACTIONS = "get_account_transactions"
const val COMMAND_SEND_FUNDS = "send_funds"
const val COMMAND_SEND_FUNDS_PREPARED = "send_prepared"
const val COMMAND_CALCULATE_TRANSACTION_FEE = "calculate_transaction_fee"
const val COMMAND_CLASSIFY_ADDRESS = "classify_address"
const val COMMAND_GET_RECEIVING_ADDRESS = "get_receiving_address"
const val COMMAND_GET_CHANGE_ADDRESS = "get_change_address"
const val COMMAND_GET_SPENDABLE_AMOUNT = "calculate_spendable_amount"
const val COMMAND_GET_MINER_FEE = "get_miners_fee_estimate"


const val ADDRESS_TYPE_P2WPKH = "P2WPKH"
/**
 * A JSON object with no fields, not an empty string.
 */
const val EMPTY_REQUEST = "{}"
