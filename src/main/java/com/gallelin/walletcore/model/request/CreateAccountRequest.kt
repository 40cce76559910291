/*
 * Account creation input: a label and the single flag, whose JSON keys match the property names.
 */
package com.gallelin.walletcore.model.request

import androidx.annotation.Keep

@Keep
class CreateAccountRequest(val label: String,
                           val single: Boolean)
