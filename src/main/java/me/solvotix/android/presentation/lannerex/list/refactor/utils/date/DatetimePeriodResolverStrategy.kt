/*
 * Function interface producing one period's start and end in epoch milliseconds.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.utils.date

fun interface DatetimePeriodResolverStrategy {
    operator fun invoke(): Pair<Long, Long>
}
