/*
 * Abstract Comparator base that leaves all ordering to subclasses.
 */
package me.solvotix.android.domain.usecase.messaging.interactor

abstract class BaseItemComparator<T> : Comparator<T> {
    override abstract fun compare(a: T, b: T): Int
}
