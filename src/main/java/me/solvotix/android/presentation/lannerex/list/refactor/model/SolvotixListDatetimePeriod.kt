/*
 * Enumerates date periods in a fixed order, marking two as configurable.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.model

enum class SolvotixListDatetimePeriod {
    UniqueConfigurablePeriod,
    Today,
    Yesterday,
    Week,
    Month,
    PreviousMonth,
    ConfigurablePeriod;

    val isConfigurable get() = this in listOf(ConfigurablePeriod, UniqueConfigurablePeriod)

    companion object {
        // Indexes values(), so 1 gives Today and an out-of-range ordinal throws.
        operator fun get(ordinal: Int) = values()[ordinal]
        val size get() = values().size
    }
}
