/*
 * Koin definition yielding a MutableLiveData<Boolean> that already holds true.
 */
package me.solvotix.android.di

import androidx.lifecycle.MutableLiveData
import org.koin.core.definition.Definition

val TrueLiveDataFactory: Definition<MutableLiveData<Boolean>> = {
    MutableLiveData<Boolean>().apply { value = true }
}
