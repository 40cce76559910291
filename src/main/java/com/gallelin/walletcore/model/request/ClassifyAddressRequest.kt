/*
 * Carries one address to classify; it has no annotations, so Gson serializes it under the property
 * name address.
 */
package com.gallelin.walletcore.model.request

data class ClassifyAddressRequest(val address: String)
