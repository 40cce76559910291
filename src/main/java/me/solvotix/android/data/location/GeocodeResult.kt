/*
 * Each failure kind is its own object, so a when over the result can tell the causes apart.
 */
package me.solvotix.android.data.location

/**
 * Outcome of [GeocodeService.getAddress].
 */
sealed class GeocodeResult {
    data class Success(val address: String) : GeocodeResult()
    object UnsupportedFailure : GeocodeResult()
    object EmptyResponseFailure : GeocodeResult()
    object IOFailure : GeocodeResult()
    object UnknownFailure : GeocodeResult()
}
